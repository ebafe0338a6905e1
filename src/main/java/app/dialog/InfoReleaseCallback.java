/*
 * On touch release, closes the info dialog and then calls its confirm listener, if one is set.
 */
package app.dialog;

import app.touch.TouchScaleListener;

public final class InfoReleaseCallback implements TouchScaleListener.ReleaseCallback {
    public final InfoDialog dialog;

    public InfoReleaseCallback(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRelease() {
        // Read into a local first, so the listener still runs after the dialog is gone; a null
        // listener only closes the dialog.
        BaseDialog.OnConfirmListener listener = dialog.listener;
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
