/*
 * TimerTask that shows a banner ad for its PlayArea each time it fires. Its run moves all view
 * work onto the PlayArea's UI thread through a local Runnable. That Runnable finds the view with
 * id R.id.by, makes it visible if needed, and calls APIMediation.showBanner with bannerDemoId when
 * PackageUtils.isRussia is set or interstitialAdUnitId otherwise. Each run creates a new
 * BannerImpressionLogger.
 */
package app.game;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.PackageUtils;
import android.view.View;

import app.ads.AdUnitIds;
import app.monetize.BannerImpressionLogger;
import app.util.EventLogger;
import com.calvofen.jesus.PlayArea;

import java.util.TimerTask;

import kiss.hug.coloring.book.painting.R;

public class BannerTask extends TimerTask {
    public final PlayArea playArea;
    public BannerTask(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void run() {
        PlayArea area = this.playArea;

        // Local class because TimerTask.run executes on the Timer's background thread, while views
        // may be touched only on the UI thread.
        class BannerTaskHandler implements Runnable {
            @Override
            public void run() {
                PlayArea host = playArea;
                // A null host or a missing view makes this run do nothing; a repeating schedule
                // still fires again later.
                if (host != null) {
                    View view = host.findViewById(R.id.by);
                    if (view != null) {
                        if (view.getVisibility() != View.VISIBLE) {
                            view.setVisibility(View.VISIBLE);
                        }

                        if (PackageUtils.isRussia) {
                            APIMediation.getIns().showBanner(host, R.id.by, EventLogger.isTablet(host), AdUnitIds.bannerDemoId, new BannerImpressionLogger());
                        } else {
                            String unitId = AdUnitIds.interstitialAdUnitId;
                            APIMediation.getIns().showBanner(host, R.id.by, EventLogger.isTablet(host), unitId, new BannerImpressionLogger());
                        }
                    }
                }
            }
        }
        area.runOnUiThread(new BannerTaskHandler());
    }
}
