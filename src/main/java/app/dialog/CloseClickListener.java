/*
 * Closes the StoreDialog on click; its dismiss also unregisters it from EventBus.
 */
package app.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final StoreDialog dialog;

    public CloseClickListener(StoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
