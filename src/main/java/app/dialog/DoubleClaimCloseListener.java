/*
 * A click handler that closes its owning DoubleClaimDialog, whichever view it is attached to.
 */
package app.dialog;

import android.view.View;

public class DoubleClaimCloseListener implements View.OnClickListener {
    public final DoubleClaimDialog owner;

    public DoubleClaimCloseListener(DoubleClaimDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
