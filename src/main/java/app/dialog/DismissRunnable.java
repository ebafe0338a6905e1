/*
 * Runnable posted by MessageConfirmAction that dismisses its MessageDialog.
 */
package app.dialog;

public class DismissRunnable implements Runnable {
    public final MessageDialog dialog;

    public DismissRunnable(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
