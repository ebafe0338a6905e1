/*
 * Starts the replay of a finished painting on the Completed screen. It gives the paint view the
 * filled ids and colours, attaches a ShowOnFinishListener, makes the close button and paint view
 * visible, hides the static artwork, and starts autoplay. Without a paint view, run does nothing.
 */
package app.game;

import android.view.View;

import com.calvofen.jesus.Views.OilPaintImageView;

import com.calvofen.jesus.Completed;

public final class FilledBoardRunnable implements Runnable {

    public final Completed completed;
    public final String filledIds;
    public final String allSortColors;

    @Override
    public final void run() {
        Completed screen = this.completed;
        String ids = this.filledIds;
        String colors = this.allSortColors;
        OilPaintImageView paintView = screen.paintView;
        if (paintView != null) {
            // The ids and colours are set before startAutoPlay, so the replay begins with this
            // data.
            paintView.setFilledIds(ids);
            screen.paintView.setAllSortColors(colors);
            // The finish listener is attached before autoplay starts, so it is in place for the
            // end of the replay.
            screen.paintView.setAutoPlayListener(new ShowOnFinishListener(screen));
            screen.closeButton.setVisibility(View.VISIBLE);
            screen.paintView.setVisibility(View.VISIBLE);
            // GONE, so the image takes no space while the paint view replays.
            screen.artImageView.setVisibility(View.GONE);
            screen.paintView.startAutoPlay(false);
        }

    }

    public FilledBoardRunnable(Completed completed, String filledIds, String allSortColors) {
        super();
        this.completed = completed;
        this.filledIds = filledIds;
        this.allSortColors = allSortColors;
    }
}
