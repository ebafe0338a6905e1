// Stand-in for Google Mobile Ads (AdMob), not served in a usable version: called members only.
// A banner is a plain view of the ad size, a solid colour with the word "Ad"; a load reports loaded on the main
// looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawColor(0xFF90CAF9);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.68f, paint);
    }

    /**
     * Nothing is requested, so every load succeeds; the real AdView can report failure.
     */
    public void loadAd(AdRequest request) {
        MobileAds.MAIN.post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
