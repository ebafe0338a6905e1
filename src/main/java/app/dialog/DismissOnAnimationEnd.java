/*
 * Dismisses the AnimationDialog once the animation it listens to ends; that dismiss then reports
 * choice 2 to the dialog's callback.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final AnimationDialog dialog;

    public DismissOnAnimationEnd(AnimationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        dialog.dismiss();
    }
}
