/*
 * The finish callback that FilledBoardRunnable attaches to the paint view. Its only effect is
 * making the Completed screen's close button visible, which that runnable already does before the
 * replay starts.
 */
package app.game;

import android.view.View;

import app.ui.listener.FinishCallback;

import com.calvofen.jesus.Completed;

/**
 * Shows the close button once autoplay ends.
 */
public final class ShowOnFinishListener implements FinishCallback {

    public final Completed completed;

    @Override
    public final void onFinish() {
        this.completed.closeButton.setVisibility(View.VISIBLE);
    }

    public ShowOnFinishListener(Completed completed) {
        super();
        this.completed = completed;
    }
}
