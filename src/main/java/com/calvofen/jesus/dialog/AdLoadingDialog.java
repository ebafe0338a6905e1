/*
 * A non-cancellable dialog that shows a loading text. Once shown, it waits delayMillis on the main
 * thread, then shows the interstitial and closes itself.
 */
package com.calvofen.jesus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.ads.AdUnitIds;
import app.monetize.AdManager;

import kiss.hug.coloring.book.painting.R;

/**
 * The app-switch ad: shows "loading" for the given time, then shows the interstitial and closes.
 */
public class AdLoadingDialog extends Dialog {

    private final Activity activity;
    private final int delayMillis;

    public AdLoadingDialog(Activity activity, int delayMillis) {
        super(activity);
        this.activity = activity;
        this.delayMillis = delayMillis;
        TextView text = new TextView(activity);
        text.setText(R.string.ad_loading);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skips the ad if the activity is finishing or the dialog was dismissed during the
            // wait, so no ad opens over a screen that has gone.
            if (activity.isFinishing() || !isShowing()) return;
            AdManager.showInterstitial(activity, AdUnitIds.splashAdUnitId, new MediationCaller());
            dismiss();
        }, delayMillis);
    }
}
