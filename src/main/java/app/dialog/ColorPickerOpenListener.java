/*
 * Opens a new ColorPickerDialog over the settings activity on each click, with a
 * FrameColorListener so swatch picks also repaint the SettingsDialog's shading view.
 */
package app.dialog;

import android.view.View;

public final class ColorPickerOpenListener implements View.OnClickListener {
    public final SettingsDialog settingsDialog;

    public ColorPickerOpenListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(settingsDialog.activity);
        colorPickerDialog.listener = new FrameColorListener(settingsDialog);
        colorPickerDialog.show();
    }
}
