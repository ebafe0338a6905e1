package app.dialog;

import android.view.View;

/**
 * Dismisses the ColorPickerDialog on click, and no callback is notified.
 */
public class ChoiceDismissListener implements View.OnClickListener {
    public final ColorPickerDialog dialog;

    public ChoiceDismissListener(ColorPickerDialog host) {
        this.dialog = host;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
