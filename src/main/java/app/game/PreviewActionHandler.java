/*
 * Release callback that records a user action and starts a new PreviewAnimation for paintView,
 * sized to its previewWidth and previewHeight. The animation is stored in previewAnimator before
 * it starts.
 */
package app.game;

import app.touch.TouchScaleListener;
import app.coloring.game.util.AdUtils;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;

public final class PreviewActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public PreviewActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public final void onRelease() {
        PlayArea area = this.playArea;
        AdUtils.INSTANCE.onUserAction();
        OilPaintImageView paintView = area.paintView;
        int width = paintView.previewWidth;
        int height = paintView.previewHeight;
        // An inner-class instance, bound to this paintView through paintView.new.
        OilPaintImageView.PreviewAnimation previewAnimator = paintView.new PreviewAnimation(width, height);
        paintView.previewAnimator = previewAnimator;
        previewAnimator.start();
    }
}
