/*
 * An ad callback for RewardDialog's fallback interstitial. Any close, whatever its result,
 * finishes the dialog with result 1, so finishWithResult passes 6 rather than 3.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class RewardAdCaller extends MediationCaller {
    public final RewardDialog dialog;

    public RewardAdCaller(RewardDialog rewardDialog) {
        this.dialog = rewardDialog;
    }

    @Override
    public void onAdClosed(String scene, int result) {
        super.onAdClosed(scene, result);
        RewardDialog.finishWithResult(dialog, 1);
    }
}
