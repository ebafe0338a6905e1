/*
 * When run, starts CommonUtils' pulse animation on the BannerDialog's link button, passing 3000 as
 * its second argument.
 */
package app.dialog;

import app.common.CommonUtils;

public class DelayedTipRunnable implements Runnable {
    public final BannerDialog dialog;

    public DelayedTipRunnable(BannerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CommonUtils.startPulseAnimation(dialog.linkButton, 3000);
    }
}
