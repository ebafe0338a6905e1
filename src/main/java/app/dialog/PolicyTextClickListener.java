/*
 * A click handler that opens a new, cancelable PolicyTextDialog on the owning PolicyDialog's
 * activity; each click creates and shows a fresh instance.
 */
package app.dialog;

import android.view.View;

public class PolicyTextClickListener implements View.OnClickListener {
    public final PolicyDialog owner;

    public PolicyTextClickListener(PolicyDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        PolicyTextDialog policyTextDialog = new PolicyTextDialog(owner.activity);
        policyTextDialog.setCancelable(true);
        policyTextDialog.show();
    }
}
