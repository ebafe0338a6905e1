/*
 * Runnable posted by DismissActionListener that dismisses its TextDialog when it runs.
 */
package app.dialog;

public class DialogDismissRunnable implements Runnable {
    public final TextDialog dialog;

    public DialogDismissRunnable(TextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
