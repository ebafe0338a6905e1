/*
 * Cancelable dialog offering a doubled reward. onCreate binds the claim card to
 * VideoClickListener, which shows an ad, and the button container to DialogDismissAction, which
 * reports SUCCESS. A ClaimCardDisableRunnable is posted one second after creation. Outcomes reach
 * the caller only through callback, so callback must be set before either control is used.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public class DoubleClaimDialog extends BaseDialog {
    /**
     * Reported by both ad callbacks when an ad closes and the reward is granted; SUCCESS is
     * reported by the plain button.
     */
    public static final int COMPLETE_REWARD = 2;
    static final int SUCCESS = 1;

    public LinearLayout buttonContainer;
    public ImageView closeButton;
    public CardView claimCard;
    public BaseDialog.OnChoiceListener callback;
    public Activity activity;

    public DoubleClaimDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.claimCard = null;
        // callback and activity are kept, because ad callbacks dismiss first and then call
        // callback.
        this.buttonContainer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay);
        setCancelable(true);
        TextView textView = findViewById(R.id.fd);
        textView.setText(R.string.str_double_claim);
        claimCard = findViewById(R.id.bb);
        buttonContainer = findViewById(R.id.a03);
        closeButton = findViewById(R.id.nj);
        // The runnable gets this dialog and fires 1000 ms after onCreate.
        new Handler().postDelayed(new ClaimCardDisableRunnable(this), 1000);
        new TouchScaleListener().bindTouch(claimCard, new VideoClickListener(this));
        new TouchScaleListener().bindTouch(buttonContainer, new DialogDismissAction(this));
        closeButton.setOnClickListener(new DoubleClaimCloseListener(this));
    }
}
