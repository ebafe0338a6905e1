/*
 * Click listener that dismisses the text dialog at once, without calling its listener.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final TextDialog dialog;

    public DismissClickListener(TextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
