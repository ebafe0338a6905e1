/*
 * Plays a Lottie animation in a dialog and closes the dialog when the animation ends, through a
 * DismissOnAnimationEnd listener attached before playback starts. Every dismiss reports choice 2
 * with a null message to callback, so callback must be set before the dialog can close.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import kiss.hug.coloring.book.painting.R;

public class AnimationDialog extends BaseDialog {
    public LottieAnimationView animationView;
    public Activity activity;
    public OnChoiceListener callback;

    public AnimationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        callback.onChoice(2, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bf);
        // Back presses and outside touches do not cancel the dialog.
        setCancelable(false);
        animationView = findViewById(R.id.bv);
        animationView.addAnimatorListener(new DismissOnAnimationEnd(this));
        animationView.playAnimation();
    }
}
