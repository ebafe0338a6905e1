/*
 * Click handler in the settings dialog that opens a new privacy policy text dialog on the settings
 * dialog's activity.
 */
package app.dialog;

import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public PrivacyPolicyClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onClick(View view) {
        new PolicyTextDialog(settingsDialog.activity).show();
    }
}
