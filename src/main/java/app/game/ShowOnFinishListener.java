package app.game;

import app.ui.listener.FinishCallback;

import com.calvofen.jesus.Completed;

/**
 * Shows the close button (0 is View.VISIBLE) once autoplay ends.
 */
public final class ShowOnFinishListener implements FinishCallback {

    public final Completed completed;

    @Override
    public final void onFinish() {
        this.completed.closeButton.setVisibility(0);
    }

    public ShowOnFinishListener(Completed completed) {
        super();
        this.completed = completed;
    }
}
