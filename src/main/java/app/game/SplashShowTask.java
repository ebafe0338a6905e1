/*
 * Runs at launch to choose between showing a splash interstitial and going straight on to the main
 * screen. With splash ads enabled it picks an ad unit, records the mediation caller on AdManager,
 * turns the ad switch off, shows the ad and moves on after half a second; otherwise it moves on at
 * once.
 */
package app.game;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.os.Handler;

import com.calvofen.jesus.Launcher;

import app.ads.AdUnitIds;
import app.monetize.AdManager;

public class SplashShowTask implements Runnable {
    public final Launcher launcher;

    public SplashShowTask(Launcher host) {
        this.launcher = host;
    }

    @Override
    public void run() {
        Launcher host = this.launcher;
        if (host.splashAdEnabled) {
            String unitId = AdUnitIds.splashAdUnitIdBackup;
            MediationCaller caller = new MediationCaller();
            if (host != null) {
                // When PackageUtils.isRussia is set, the demo interstitial id replaces the backup
                // splash id.
                if (PackageUtils.isRussia) {
                    unitId = AdUnitIds.interstitialDemoId;
                }
                AdManager.activeCaller = caller;
                AdRunEnvironment.setAdSwitchEnable(false);
                APIMediation.getIns().showSplashInterstitial(host, unitId);
            }
            // new Handler() binds to the calling thread's looper, so run must be called on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Launcher.proceedToMain(launcher);
                }
            }, 500L);
        } else {
            Launcher.proceedToMain(host);
        }
    }
}
