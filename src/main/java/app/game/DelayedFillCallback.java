/*
 * Handles the result of a painting load on the Completed screen. Code -1 reloads the painting when
 * a paint view exists, and code -2 does nothing. Any other code schedules a FilledBoardRunnable
 * with the filled ids and colours after 500 ms.
 */
package app.game;

import android.os.Handler;

import app.ui.listener.LoadCallback;

import com.calvofen.jesus.Completed;

import java.util.Objects;

public final class DelayedFillCallback implements LoadCallback {

    public final Completed completed;
    public final String filledIds;
    public final String allSortColors;

    @Override
    public final void onResult(int code, String message) {
        Completed screen = this.completed;
        String ids = this.filledIds;
        String colors = this.allSortColors;
        Objects.requireNonNull(screen);
        if (code == -1) {
            if (screen.paintView != null) {
                screen.loadPainting();
            }
        } else if (code != -2) {
            (new Handler()).postDelayed(new FilledBoardRunnable(screen, ids, colors), 500L);
        }

    }

    public DelayedFillCallback(Completed completed, String filledIds, String allSortColors) {
        super();
        this.completed = completed;
        this.filledIds = filledIds;
        this.allSortColors = allSortColors;
    }
}
