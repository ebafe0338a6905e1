/*
 * A confirmation dialog that shows an OK label and a message taken from a string resource id given
 * at construction. onCreate inflates layout g7, looks up the card and container views, schedules a
 * ConfirmCardDisableRunnable and binds touch handlers: the card to a ConfirmReleaseCallback and
 * the container to dismiss. dismiss clears the card and container references after closing.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public class ConfirmDialog extends BaseDialog {

    public Activity activity;
    /**
     * Set by the caller and not by this class; DismissAdCaller calls it after dismissing, so it
     * must be non-null before that ad path runs.
     */
    public OnChoiceListener listener;
    public CardView card;
    public LinearLayout container;
    public int messageResId;

    public ConfirmDialog(Activity activity, int msgId) {
        super(activity);
        this.activity = activity;
        // Holds a string resource id rather than text; onCreate passes it to setText, so it must
        // name a valid string resource.
        messageResId = msgId;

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
        setContentView(R.layout.g7);
        setCancelable(true);
        ((TextView)findViewById(R.id.fd)).setText(R.string.ok);//根据字符串的ID设置当前的提示字符串
        ((TextView)findViewById(R.id.z3)).setText(messageResId);//设置提示信息
        card = findViewById(R.id.bb);
        container = findViewById(R.id.a03);
        findViewById(R.id.ns).setBackgroundResource(R.drawable.gi);
        // Runs ConfirmCardDisableRunnable once, 1000 ms later, on the thread that calls onCreate.
        new Handler().postDelayed(new ConfirmCardDisableRunnable(this), 1000);
        new TouchScaleListener().bindTouch(card, new ConfirmReleaseCallback(this));
        new TouchScaleListener().bindTouch(container, this::dismiss);//对话框弹窗消失
    }
}
