/*
 * Handles the accept tap on the policy dialog. It logs a confirm event and stores 1 under
 * sp:privacy:show. It then calls the dialog's confirm listener, if one is set, and dismisses the
 * dialog.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.analytics.AnalyticsHub;
import app.helper.PrefsHelper;

public class AcceptClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public AcceptClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHub.INSTANCE.sendEvent("policy_page_confirm");
        SharedPreferences preferences = PrefsHelper.getPrefs(dialog.activity, null);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sp:privacy:show", 1);
        // commit writes synchronously, so the flag is saved before the callback or the dismiss
        // runs.
        editor.commit();
        BaseDialog.OnConfirmListener callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }
}
