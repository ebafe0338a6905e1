package app.dialog;

/**
 * Dismisses the given MessageDialog2 when run, so it can be posted with a delay.
 */
public class DismissRunnable3 implements Runnable {
    public final MessageDialog2 dialog;

    public DismissRunnable3(MessageDialog2 _d) {
        dialog = _d;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
