/*
 * Saves the settings dialog's vibration switch to p_vibrator_open, the flag CommonUtils.vibrate
 * checks before it vibrates.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.helper.PrefsHelper;

public final class VibratorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog settingsDialog;

    public VibratorSwitchListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Written on every change; apply makes the new value visible to the next vibrate call at
        // once.
        PrefsHelper.putBoolean(this.settingsDialog.activity, "p_vibrator_open", isChecked);
    }
}
