package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class ConfirmDismissAction implements TouchScaleListener.ReleaseCallback {
    public final OkCancelDialog host;

    /**
     * Calls onConfirm first, then dismisses 100 ms later. A null listener still closes the dialog.
     */
    @Override
    public final void onRelease() {
        ActionCallback listener = host.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        new Handler().postDelayed(new OkCancelDismissRunnable(host), 100);
    }

    public ConfirmDismissAction(OkCancelDialog hostDialog) {
        this.host = hostDialog;
    }
}
