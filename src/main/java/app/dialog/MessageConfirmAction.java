/*
 * Release handler for the message dialog's container. It calls onConfirm if a listener is set,
 * then posts DismissRunnable so the dialog closes 100 ms later.
 */
package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class MessageConfirmAction implements TouchScaleListener.ReleaseCallback {
    public final MessageDialog dialog;

    @Override
    public final void onRelease() {
        ActionCallback listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        new Handler().postDelayed(new DismissRunnable(dialog), 100);
    }

    public MessageConfirmAction(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
