/*
 * Animator listener that hides the PlayArea's reward button when the animation ends; the start
 * callback only forwards to the superclass.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calvofen.jesus.PlayArea;

public class PlayAreaAnimListener extends AnimatorListenerAdapter {
    public final PlayArea playArea;

    public PlayAreaAnimListener(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PlayArea area = this.playArea;
        area.hideRewardButton();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
