package app.dialog;

/**
 * Dismisses a ChoiceDialog when run; it is posted 100 ms after either button is released.
 */
public class HostDismissRunnable implements Runnable {
    public final ChoiceDialog host;

    public HostDismissRunnable(ChoiceDialog host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.dismiss();
    }
}
