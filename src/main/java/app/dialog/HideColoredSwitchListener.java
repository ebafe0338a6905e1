/*
 * Saves the switch state as the boolean preference p_hide_colored_open, then calls EventTracker's
 * refresh with 1 and then with 2.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.tracking.EventTracker;
import app.helper.PrefsHelper;

public final class HideColoredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog settingsDialog;

    public HideColoredSwitchListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrefsHelper.putBoolean(this.settingsDialog.activity, "p_hide_colored_open", isChecked);
        // The preference is written first, so anything these refreshes read already sees the new
        // value.
        EventTracker.getInstance().refresh(1);
        EventTracker.getInstance().refresh(2);
    }
}
