/*
 * Non-cancelable dialog that shows a title. The close button dismisses it through
 * MessageCloseListener. Releasing the container runs MessageConfirmAction, which confirms and then
 * dismisses after 100 ms. dismiss clears container and listener, so set listener before each show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;
import kiss.hug.coloring.book.painting.R;

public class MessageDialog extends Dialog {
    public final String title;
    public LinearLayout container;
    public ActionCallback listener;
    public ImageView closeButton;

    public MessageDialog(Context context, String title) {
        super(context, R.style.yk);
        this.title = title;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.container = null;
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm);
        // The back key does not close it; only its own controls do.
        setCancelable(false);
        // A failure while finding views or setting the title is printed, and onCreate carries on
        // to the binding below.
        try {
            container = findViewById(R.id.nr);
            closeButton = findViewById(R.id.nj);
            TextView textView = findViewById(R.id.hw);
            textView.setText(title);
            closeButton.setOnClickListener(new MessageCloseListener(this));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // This sits outside the try, so it is attempted even when a lookup above threw.
        new TouchScaleListener().bindTouch(container, new MessageConfirmAction(this));
    }
}
