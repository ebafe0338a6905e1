package app.dialog;

/**
 * Dismisses the given OkCancelDialog when run, so it can be posted with a delay.
 */
public class OkCancelDismissRunnable implements Runnable {
    public final OkCancelDialog dialog;

    public OkCancelDismissRunnable(OkCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // dismiss also clears the dialog's buttons and listener.
        dialog.dismiss();
    }
}
