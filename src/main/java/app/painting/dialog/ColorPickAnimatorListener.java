/*
 * Feeds each ValueAnimator frame into a ColorPickView: the Float animated value becomes its
 * progress and invalidate makes it redraw.
 */
package app.painting.dialog;

import android.animation.ValueAnimator;

import com.calvofen.jesus.Views.ColorPickView;

public class ColorPickAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final ColorPickView view;

    public ColorPickAnimatorListener(ColorPickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with float values; any other value type throws
        // ClassCastException here.
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
