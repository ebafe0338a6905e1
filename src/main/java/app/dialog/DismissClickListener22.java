package app.dialog;

import android.view.View;

public class DismissClickListener22 implements View.OnClickListener {
    public final DoubleClaimDialog owner;

    public DismissClickListener22(DoubleClaimDialog _d) {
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
