/*
 * Plays a reward ad when the watermark offer is accepted. Only a close result of 1 turns the
 * watermark off, for this dialog and for later opens of the same item; any other result leaves
 * everything unchanged.
 */
package app.painting.dialog;

import android.coloring.tm.monetize.MediationCaller;
import android.view.View;

import app.ads.AdUnitIds;
import app.dialog.BaseDialog;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.helper.PrefsHelper;

public class WatermarkAdListener implements BaseDialog.OnConfirmListener{
    private final PaintDialog dialog;
    @Override
    public void onConfirm() {
        AdManager.showRewardAd(dialog.activity, AdUnitIds.rewardAdUnitId, new MediationCaller() {
            @Override
            public void onAdClosed(String placement, int result) {
                super.onAdClosed(placement, result);
                if (result == 1) {
                    // The pref makes onCreate hide the icon on later opens. Setting watermarkRemoved forces
                    // the next savePicture to rewrite the image without the watermark.
                    PrefsHelper.putBoolean(dialog.activity, dialog.itemId + "_watermark", false);
                    dialog.watermarkEnabled = false;
                    dialog.watermarkRemoved = true;
                    // Hiding the icon also stops further taps, and onClick ignores them anyway
                    // once watermarkEnabled is false.
                    dialog.watermarkIcon.setVisibility(View.GONE);
                    EventLogger.logEvent("watermark_remove_success", dialog.itemId);
                }
            }
        });
    }
    public WatermarkAdListener(PaintDialog dialog) {
        this.dialog = dialog;
    }
}
