package app.dialog;

import app.common.CommonUtils;

public class ConfirmCardDisableRunnable implements Runnable {
    public final ConfirmDialog owner;

    public ConfirmCardDisableRunnable(ConfirmDialog _d) {
        owner = _d;
    }

    @Override
    public void run() {
        CommonUtils.disableClickFor(owner.card, 2000);
    }
}
