/*
 * Holds the SettingsDialog that ColorPickerDialog reaches by casting its listener to this type.
 */
package app.dialog;

public final class FrameColorListener implements ColorPickerDialog.ColorPickerListener {
    public final SettingsDialog settingsDialog;

    public FrameColorListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }
}
