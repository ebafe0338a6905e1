/*
 * A deferred task that hands the owning InfoDialog's card, with 2000, to
 * CommonUtils.disableClickFor.
 */
package app.dialog;

import app.common.CommonUtils;

public class InfoCardDisableRunnable implements Runnable {
    public final InfoDialog owner;

    public InfoCardDisableRunnable(InfoDialog dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        CommonUtils.disableClickFor(owner.card, 2000);
    }
}
