/*
 * Release handler for the double-claim button container. It reports SUCCESS to the dialog's
 * callback, which must be set, then dismisses at once.
 */
package app.dialog;

import app.touch.TouchScaleListener;

public final class DialogDismissAction implements TouchScaleListener.ReleaseCallback {
    public final DoubleClaimDialog dialog;

    @Override
    public final void onRelease() {
        dialog.callback.onChoice(DoubleClaimDialog.SUCCESS, null);
        dialog.dismiss();
    }

    public DialogDismissAction(DoubleClaimDialog dialog) {
        this.dialog = dialog;
    }
}
