/*
 * A reward-ad callback for RewardDialog. A close with result 1 finishes the dialog with result 1,
 * and any other result finishes it with 0, so the dialog closes either way.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class RewardVideoCaller extends MediationCaller {
    public final RewardDialog dialog;

    public RewardVideoCaller(RewardDialog rewardDialog) {
        this.dialog = rewardDialog;
    }

    @Override
    public void onAdClosed(String scene, int result) {
        super.onAdClosed(scene, result);
        if (result == 1){
            RewardDialog.finishWithResult(dialog, 1);
        }else {
            RewardDialog.finishWithResult(dialog, 0);
        }
    }

}
