/*
 * Click listener that dismisses the ColorPickerDialog it was created with on any click of its
 * view.
 */
package app.dialog;

import android.view.View;

public class ColorPickerCloseListener implements View.OnClickListener {
    public final ColorPickerDialog dialog;

    public ColorPickerCloseListener(ColorPickerDialog host) {
        this.dialog = host;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
