/*
 * Runnable that asks AdManager to load an interstitial for the held PlayArea. The unit id depends
 * on PackageUtils.isRussia: interstitialDemoId when it is set, splashAdUnitIdBackup otherwise.
 * Both branches pass the same true and null arguments.
 */
package app.game;

import android.coloring.tm.monetize.PackageUtils;

import app.ads.AdUnitIds;
import app.monetize.AdManager;
import com.calvofen.jesus.PlayArea;

public final class AdShowTask implements Runnable {
    public final PlayArea playArea;
    public AdShowTask(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public final void run() {
        PlayArea area = this.playArea;
        if (PackageUtils.isRussia) {
            String unitId = AdUnitIds.interstitialDemoId;
            AdManager.loadInterstitial(area, unitId, true, null);
        } else {
            String unitId = AdUnitIds.splashAdUnitIdBackup;
            AdManager.loadInterstitial(area, unitId, true, null);
        }
    }
}
