/*
 * Two-button dialog whose buttons are bound in onCreate through TouchScaleListener: firstButton
 * runs ConfirmButtonAction and secondButton runs CancelButtonAction. Each action calls the public
 * listener and posts HostDismissRunnable to close the dialog after 100 ms. dismiss drops the
 * button and listener references, so a listener set before one dismiss is gone afterwards.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.touch.TouchScaleListener;
import app.ui.listener.ActionCallback;
import kiss.hug.coloring.book.painting.R;

public class ChoiceDialog extends Dialog implements View.OnClickListener {
    public TextView firstButton;
    public TextView secondButton;
    public ActionCallback listener;
    public final Context context;

    public ChoiceDialog(Context context, String title) {
        super(context, R.style.yk);
        this.context = context;
        // NOP: title not used currently
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing listener means a button release handled after dismiss finds null and skips its
        // callback.
        this.firstButton = null;
        this.secondButton = null;
        this.listener = null;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bu);
        // Lookups happen after setContentView, since findViewById searches the inflated layout.
        firstButton = findViewById(R.id.jj);
        secondButton = findViewById(R.id.ji);
        new TouchScaleListener().bindTouch(firstButton, new ConfirmButtonAction(this));
        new TouchScaleListener().bindTouch(secondButton, new CancelButtonAction(this));
    }

    @Override
    public void show() {
        super.show();
    }
}
