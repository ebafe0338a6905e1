/*
 * Runnable that reads the "sp:remove:ads" preference for its PlayArea. When that value is 0 it
 * schedules a repeating BannerTask on the PlayArea's idleTimer. In either case it then preloads a
 * rewarded ad with rewardAdUnitId.
 */
package app.game;

import app.ads.AdUnitIds;
import app.ads.AppConfig;
import app.monetize.AdManager;
import app.helper.PrefsHelper;
import com.calvofen.jesus.PlayArea;

import java.util.TimerTask;

public final class AdsTimerStarter implements Runnable {
    public final PlayArea playArea;
    public AdsTimerStarter(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public final void run() {
        PlayArea area = this.playArea;
        // Any nonzero stored value counts as removed; 0 keeps the banner.
        boolean adsRemoved = PrefsHelper.getInt(area.getApplicationContext(), "sp:remove:ads", 0) != 0;
        // Show the banner after 1s and refresh it every 30s unless ads were removed
        if (!adsRemoved) {
                TimerTask timerTask = new BannerTask(area);
            AppConfig appConfig = AppConfig.getInstance();
            appConfig.getClass();
            area.idleTimer.schedule(timerTask, 1000L, 30000L);
        }
        // Runs even when ads were removed, so rewarded ads stay available.
        AdManager.preloadRewardAd(area, AdUnitIds.rewardAdUnitId);
    }
}
