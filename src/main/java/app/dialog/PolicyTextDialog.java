package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import kiss.hug.coloring.book.painting.R;

/**
 * Shows the privacy policy text; a tap on the close view dismisses it.
 */
public class PolicyTextDialog extends BaseDialog {

    public PolicyTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogs_policy_text);
        // nj is the close view. The policy text itself comes from the layout.
        findViewById(R.id.nj).setOnClickListener(v -> dismiss());
    }
}
