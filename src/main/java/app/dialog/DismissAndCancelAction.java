package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class DismissAndCancelAction implements TouchScaleListener.ReleaseCallback {
    public final MessageDialog2 host;

    /**
     * Dismissal is posted first, but it fires 100 ms later, after onCancel has run.
     */
    @Override
    public final void onRelease() {
        new Handler().postDelayed(new DismissRunnable3(host), 100);
        ActionCallback listener = host.adHelper;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public DismissAndCancelAction(MessageDialog2 hostDialog) {
        this.host = hostDialog;
    }
}
