/*
 * An ad callback tied to a ConfirmDialog. When an ad closes with type 1, it dismisses the dialog
 * and reports choice 2 with no pack id to the dialog's listener. Other close types leave the
 * dialog open. Impressions are logged as video_impression events with their tag.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

import app.util.EventLogger;

public class DismissAdCaller extends MediationCaller {
    public final ConfirmDialog dialog;

    public DismissAdCaller(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onAdClosed(String placementId, int type) {
        super.onAdClosed(placementId, type);
        if (type == 1){
            dialog.dismiss();
            dialog.listener.onChoice(2 /*choice*/, null);
        }
    }

    @Override
    public void onAdImpression(String tag) {
        super.onAdImpression(tag);
        EventLogger.logEvent("video_impression", tag);
    }
}
