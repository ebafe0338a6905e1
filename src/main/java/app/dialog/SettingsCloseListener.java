package app.dialog;

import android.view.View;

/**
 * Close button: it dismisses the settings dialog directly, and no callback is notified.
 */
public class SettingsCloseListener implements View.OnClickListener {
    public final SettingsDialog dialog;

    public SettingsCloseListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
