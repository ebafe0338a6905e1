package app.dialog;

import app.common.CommonUtils;

public class ShowMessageRunnable implements Runnable {
    public final InfoDialog owner;

    public ShowMessageRunnable(InfoDialog _d) {
        owner = _d;
    }

    @Override
    public void run() {
        // dismiss() nulls card, so this runs with whatever card holds at run time.
        CommonUtils.disableClickFor(owner.card, 2000);
    }
}
