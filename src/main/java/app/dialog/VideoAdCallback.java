/*
 * Rewarded-ad callback for the double-claim dialog. On close it dismisses the dialog and reports
 * COMPLETE_REWARD, but only when reward is 1. It also logs each impression with its placement.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

import app.util.EventLogger;

public class VideoAdCallback extends MediationCaller {
    public final DoubleClaimDialog dialog;

    public VideoAdCallback(DoubleClaimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed(String placement, int reward) {
        super.onAdClosed(placement, reward);
        // Any other reward value leaves the dialog open and the callback uncalled.
        if (reward == 1) {
            dialog.dismiss();
            dialog.callback.onChoice(DoubleClaimDialog.COMPLETE_REWARD, null);
        }
    }


    @Override
    public void onAdImpression(String placement) {
        super.onAdImpression(placement);
        EventLogger.logValue("video_impression", placement);
    }
}
