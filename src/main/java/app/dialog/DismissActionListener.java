/*
 * Release handler for the text dialog's container. It calls onConfirm if a listener is set, then
 * posts DialogDismissRunnable so the dialog closes 100 ms after the callback.
 */
package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class DismissActionListener implements TouchScaleListener.ReleaseCallback {
    public final TextDialog dialog;

    @Override
    public final void onRelease() {
        ActionCallback listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        new Handler().postDelayed(new DialogDismissRunnable(dialog), 100);
    }

    public DismissActionListener(TextDialog dialog) {
        this.dialog = dialog;
    }
}
