/*
 * A mediation callback for the Launcher. When an ad loads, it marks launcher.adLoaded and logs
 * both flags. If the enter timer has not finished yet, it cancels the timer and sends message 7 to
 * the launcher's handler at once. If the timer has already finished, only the flag changes.
 */
package app.game;

import android.coloring.tm.monetize.MediationCaller;

import app.common.CommonUtils;

import com.calvofen.jesus.Launcher;

public class LauncherMediationCaller extends MediationCaller {
    public final Launcher launcher;

    public LauncherMediationCaller(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(String placementId) {
        // The base handling runs first, before the launcher's state changes.
        super.onAdLoaded(placementId);
        launcher.adLoaded = true;

        StringBuilder sb = new StringBuilder()
                .append("onAdLoaded   adLoaded:")
                .append(this.launcher.adLoaded)
                .append(" hasEnterTimerFinish:")
                .append(this.launcher.hasEnterTimerFinish);

        String message = sb.toString();
        CommonUtils.log(message);

        // This check keeps message 7 from being sent a second time after the timer's own finish
        // path has run.
        if (!this.launcher.hasEnterTimerFinish) {
            this.launcher.enterTimer.cancel();
            this.launcher.handler.sendEmptyMessage(7);
        }
    }
}
