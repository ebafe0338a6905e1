/*
 * Full-screen, non-cancelable privacy-policy dialog. The constructor sets the layout and centers
 * the window. onCreate stretches the window, sets the views and wires the accept button to
 * AcceptClickListener, which saves consent and calls callback. A hint is scheduled on that button
 * 500 ms later. show logs an enter event each time the dialog appears.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsHub;
import kiss.hug.coloring.book.painting.R;

public class PolicyDialog extends BaseDialog {
    public OnConfirmListener callback;
    public Activity activity;

    public PolicyDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.g9);
        WindowManager.LayoutParams windowLP = getWindow().getAttributes();
        windowLP.gravity = Gravity.CENTER;
        getWindow().setAttributes(windowLP);
        // With cancel off, back presses and outside taps leave the dialog open.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is resized to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If any step here throws, the steps after it are skipped and the exception is printed,
        // not rethrown.
        try {
            findViewById(R.id.fc).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.fd)).setText(R.string.accept);
            findViewById(R.id.ns).setBackgroundResource(R.drawable.gm);
            findViewById(R.id.sz).setOnClickListener(new PolicyTextClickListener(this));
            View button = findViewById(R.id.bb);
            button.setOnClickListener(new AcceptClickListener(this));
            // ShowHintRunnable runs 500 ms after onCreate and passes 2500 to showHint for the
            // button.
            new Handler().postDelayed(new ShowHintRunnable(this, button), 500);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        AnalyticsHub.INSTANCE.sendEvent("policy_page_enter");
    }
}
