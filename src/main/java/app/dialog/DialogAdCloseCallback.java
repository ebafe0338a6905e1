/*
 * Ad callback for the fallback ad of the double-claim dialog. On close it dismisses the dialog and
 * reports COMPLETE_REWARD, whatever reward holds.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class DialogAdCloseCallback extends MediationCaller {
    public final DoubleClaimDialog dialog;

    public DialogAdCloseCallback(DoubleClaimDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed(String placement, int reward) {
        super.onAdClosed(placement, reward);
        dialog.dismiss();
        // callback must be set, or this call throws.
        dialog.callback.onChoice(DoubleClaimDialog.COMPLETE_REWARD, null);
    }
}
