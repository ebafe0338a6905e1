/*
 * Runnable that makes the confirm dialog's card ignore clicks for two seconds, meant to be posted
 * with a delay.
 */
package app.dialog;

import app.common.CommonUtils;

public class ConfirmCardDisableRunnable implements Runnable {
    public final ConfirmDialog owner;

    public ConfirmCardDisableRunnable(ConfirmDialog dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        CommonUtils.disableClickFor(owner.card, 2000);
    }
}
