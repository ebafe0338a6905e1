package app.dialog;

public class DismissRunnable2 implements Runnable {
    public final BannerDialog dialog;

    public DismissRunnable2(BannerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
