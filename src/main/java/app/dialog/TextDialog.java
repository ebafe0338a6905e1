/*
 * Non-cancelable dialog that shows a message. The close button dismisses it at once through
 * DismissClickListener. Releasing the container runs DismissActionListener, which confirms and
 * then dismisses after 100 ms. dismiss clears container and listener, so set listener before each
 * show.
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

public class TextDialog extends Dialog {
    public final String message;
    public LinearLayout container;
    public ActionCallback listener;
    public ImageView closeButton;

    public TextDialog(Context context, String message) {
        super(context, R.style.yk);
        this.message = message;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        container = null;
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.be);
        setCancelable(false);
        // A failure while finding views or setting the message is printed, and setup continues.
        try {
            container = findViewById(R.id.nr);
            closeButton = findViewById(R.id.nj);
            TextView textView = findViewById(R.id.hw);
            textView.setText(message);
            closeButton.setOnClickListener(new DismissClickListener(this));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Binding runs outside the try, so it is attempted even when a lookup above threw.
        new TouchScaleListener().bindTouch(container, new DismissActionListener(this));
    }
}
