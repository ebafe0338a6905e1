package app.dialog;

import app.common.CommonUtils;

public class AutoDismissRunnable implements Runnable {
    public final ConfirmDialog owner;

    public AutoDismissRunnable(ConfirmDialog _d) {
        owner = _d;
    }

    @Override
    public void run() {
        CommonUtils.disableClickFor(owner.card, 2000);
    }
}
