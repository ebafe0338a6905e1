/*
 * Writes the switch's new checked state to the boolean preference p_auto_switch_color on every
 * change, using the SettingsDialog's activity as the context.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.helper.PrefsHelper;

public final class AutoSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog settingsDialog;

    public AutoSwitchListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrefsHelper.putBoolean(this.settingsDialog.activity, "p_auto_switch_color", isChecked);
    }
}
