/*
 * Dismisses the given BannerDialog when run; BannerLinkClickListener posts it with a two-second
 * delay.
 */
package app.dialog;

public class BannerDismissRunnable implements Runnable {
    public final BannerDialog dialog;

    public BannerDismissRunnable(BannerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
