/*
 * Release handler for the choice dialog's first button. It calls onConfirm on the listener if one
 * is set, then posts the dismissal 100 ms later.
 */
package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class ConfirmButtonAction implements TouchScaleListener.ReleaseCallback {
    public final ChoiceDialog host;

    @Override
    public final void onRelease() {
        // The listener is read before dismissal is scheduled, since dismiss sets it to null.
        ActionCallback listener = host.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        new Handler().postDelayed(new HostDismissRunnable(host), 100);
    }

    public ConfirmButtonAction(ChoiceDialog choiceDialog) {
        this.host = choiceDialog;
    }
}
