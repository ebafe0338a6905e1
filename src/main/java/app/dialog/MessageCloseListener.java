/*
 * A click handler bound to one MessageDialog; a click on the view it is set on closes that dialog.
 */
package app.dialog;

import android.view.View;

public class MessageCloseListener implements View.OnClickListener {//dismiss messageDialog
    public final MessageDialog dialog;

    public MessageCloseListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
