/*
 * Release handler for the choice dialog's second button. It posts the dismissal 100 ms ahead, then
 * calls onCancel on the listener if one is set.
 */
package app.dialog;

import android.os.Handler;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;

public final class CancelButtonAction implements TouchScaleListener.ReleaseCallback {
    public final ChoiceDialog host;

    @Override
    public final void onRelease() {
        // Dismissal is only posted, so the listener, which dismiss clears, is still readable for
        // onCancel below.
        new Handler().postDelayed(new HostDismissRunnable(host), 100);
        ActionCallback listener = host.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public CancelButtonAction(ChoiceDialog choiceDialog) {
        this.host = choiceDialog;
    }
}
