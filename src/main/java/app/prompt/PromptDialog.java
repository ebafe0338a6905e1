/*
 * Shows the prompt layout and wires its two buttons to answer, which closes the dialog and reports
 * the choice to the wrapper. Consent is therefore applied before the caller's own callback hears
 * the result.
 */
package app.prompt;

import android.app.Activity;
import android.os.Bundle;

import app.dialog.BaseDialog;
import kiss.hug.coloring.book.painting.R;

/**
 * Ad-personalisation prompt: agree (jj) or restrict (ji), each answer goes to the callback.
 */
public class PromptDialog extends BaseDialog {
    public final PromptCallbackWrapper callback;

    public PromptDialog(Activity activity, boolean cancelable, PromptCallbackWrapper callback) {
        super(activity);
        this.callback = callback;
        setCancelable(cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogs_prompt);
        // jj agrees, so restrict is false; ji below restricts.
        findViewById(R.id.jj).setOnClickListener(v -> answer(false));
        findViewById(R.id.ji).setOnClickListener(v -> answer(true));
    }

    public void answer(boolean restrict) {
        dismiss();
        // Dismissed first, so the callback runs with the dialog already closing; the callback
        // field must not be null here.
        callback.onResult(restrict);
    }
}
