/*
 * Cancel release handler for OkCancelDialog. It posts OkCancelDismissRunnable to close the dialog
 * after 100 ms, then calls onCancel on the listener if one is set.
 */
package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class DismissAndCancelAction implements TouchScaleListener.ReleaseCallback {
    public final OkCancelDialog host;

    @Override
    public final void onRelease() {
        new Handler().postDelayed(new OkCancelDismissRunnable(host), 100);
        ActionCallback listener = host.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public DismissAndCancelAction(OkCancelDialog hostDialog) {
        this.host = hostDialog;
    }
}
