/*
 * A deferred task that passes the owning DoubleClaimDialog's claimCard, with 2000, to
 * CommonUtils.disableClickFor each time it runs.
 */
package app.dialog;

import app.common.CommonUtils;

public class ClaimCardDisableRunnable implements Runnable {
    public final DoubleClaimDialog owner;

    public ClaimCardDisableRunnable(DoubleClaimDialog dialog) {
        owner = dialog;
    }

    @Override
    public void run() {
        CommonUtils.disableClickFor(owner.claimCard/*按钮*/, 2000);
    }
}
