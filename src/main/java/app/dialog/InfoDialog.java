/*
 * An informational dialog built from layout g8 that shows an OK label, a fixed action image and an
 * optional message text. onCreate looks up the card and container, schedules an
 * InfoCardDisableRunnable one second later, and binds touch handlers: the card to
 * InfoReleaseCallback and the container to dismiss. dismiss nulls the card and container once the
 * dialog is closed.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public class InfoDialog extends BaseDialog {

    public Activity activity;
    /**
     * Set by the caller; this class never assigns it.
     */
    public OnConfirmListener listener;
    public CardView card;
    public LinearLayout container;
    /**
     * Starts empty, but the constructor always overwrites it; a null or empty value leaves
     * whatever text the layout's message view already has.
     */
    public String messageText = "";

    public InfoDialog(Activity activity, String text) {
        super(activity);
        this.activity = activity;
        messageText = text;

    }

    @Override
    public void dismiss() {
        super.dismiss();
        card = null;
        container = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g8);
        setCancelable(true);
        ((TextView)findViewById(R.id.fd)).setText(R.string.ok);
        card = findViewById(R.id.bb);
        container = findViewById(R.id.a03);
        ImageView actionIv = findViewById(R.id.fc);
        // The message view is found by the AppLovin SDK's message id, not one of the app's own
        // ids, so layout g8 has to use that id for the text to be set.
        final TextView messageView = findViewById(com.applovin.sdk.R.id.message);
        if (!TextUtils.isEmpty(messageText)){
            messageView.setText(messageText);
        }
        actionIv.setImageResource(R.drawable.lb);
        findViewById(R.id.ns).setBackgroundResource(R.drawable.gi);
        // Runs once, 1000 ms after onCreate, on the thread that called onCreate.
        new Handler().postDelayed(new InfoCardDisableRunnable(this), 1000);
        new TouchScaleListener().bindTouch(card, new InfoReleaseCallback(this));
        new TouchScaleListener().bindTouch(container, this::dismiss);//set the dismiss action
    }
}
