/*
 * Opens a new RateDialog over the SettingsDialog's activity on every click, so repeated clicks
 * create separate dialogs.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.helper.PrefsHelper;

public final class RateUsClickListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public RateUsClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.settingsDialog.activity;
        PrefsHelper.getBoolean(activity, "p_is_rated_us", false);
        new RateDialog(activity).show();
    }
}
