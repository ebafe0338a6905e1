package app.dialog;

import android.view.View;

public class DoubleClaimCloseListener implements View.OnClickListener {
    public final DoubleClaimDialog owner;

    public DoubleClaimCloseListener(DoubleClaimDialog _d) {
        owner = _d;
    }

    /**
     * Dismisses the owning DoubleClaimDialog.
     */
    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
