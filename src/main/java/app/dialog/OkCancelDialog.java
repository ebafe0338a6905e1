/*
 * A two-button dialog with layout bd and style yk that cannot be cancelled. onCreate puts the
 * constructor text in the message view and binds touch handlers to the OK and Cancel views through
 * ConfirmDismissAction and DismissAndCancelAction. dismiss clears both button references and the
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;
import kiss.hug.coloring.book.painting.R;

/**
 * Shows a fixed message string, with touch actions bound to the OK and Cancel views.
 */
public class OkCancelDialog extends Dialog {

    public final String message;
    public TextView okButton;
    public TextView cancelButton;
    /**
     * Set by the caller; dismiss resets it to null, so it has to be assigned again if the same
     * instance is shown once more.
     */
    public ActionCallback listener;

    public OkCancelDialog(Context context/*external context*/, String msg) {
        super(context, R.style.yk);
        
        message = msg;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        okButton = null;
        cancelButton = null;
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bd);
        // Back presses and outside touches do not close it, so closing depends on the two bound
        // actions or a direct dismiss call.
        setCancelable(false);
        // Lookup failures are printed and swallowed; a button field can then stay null and is
        // still passed to bindTouch below.
        try {
            okButton = findViewById(R.id.hx);
            cancelButton = findViewById(R.id.hv);
            ((TextView)findViewById(R.id.hw)).setText(message);
        }catch (Exception e){
            e.printStackTrace();
        }
        new TouchScaleListener().bindTouch(okButton, new ConfirmDismissAction(this));
        new TouchScaleListener().bindTouch(cancelButton, new DismissAndCancelAction(this));
    }
}
