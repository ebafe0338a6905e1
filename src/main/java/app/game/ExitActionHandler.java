package app.game;

import app.touch.TouchScaleListener;
import app.coloring.game.util.AdUtils;
import com.calvofen.jesus.PlayArea;

/**
 * Release handler for the exit control in PlayArea; each release opens the exit dialog again.
 */
public final class ExitActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public ExitActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public final void onRelease() {
        PlayArea area = this.playArea;
        AdUtils.INSTANCE.onUserAction();
        // The user action is recorded before the exit dialog opens, as on Back.
        area.showExitDialog();
    }
}
