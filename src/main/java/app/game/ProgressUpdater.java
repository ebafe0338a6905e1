/*
 * Adds progress to the PlayArea bar and may offer a reward partway through. When the new value
 * reaches half of totalProgress while the help button is visible and halfwayReward is set, it
 * hides the button and shows a reward dialog. The dialog cannot be cancelled and carries an asset
 * of quantity 2 and type 1. The event is also logged.
 */
package app.game;

import android.view.View;

import app.dialog.RewardDialog;
import app.ui.listener.ProgressCallback;
import app.util.EventLogger;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.AssetsItem;

import java.util.Objects;

public class ProgressUpdater implements ProgressCallback {
    public final PlayArea playArea;
    public final int totalProgress;

    @Override
    public void addProgress(int delta) {
        // The ratio uses this sum, not the bar's value; ProgressBar clamps setProgress to its
        // range, so the two can differ.
        int updated = this.playArea.progressBar.getProgress() + delta;
        this.playArea.progressBar.setProgress(updated);
        // Double division: with a total of 200 and progress going from 95 to 100, the ratio is 0.5
        // and the offer fires. A total of 0 gives Infinity for a positive sum and NaN for 0, which
        // fails the check.
        double ratio = (double) updated / this.totalProgress;

        // offer the reward dialog past the halfway mark while the help button is still visible
        if (ratio >= 0.5 && this.playArea.helpButton.getVisibility() == View.VISIBLE && this.playArea.halfwayReward) {
            // Hiding the button makes the visibility check fail on later calls, so the offer fires
            // once while the button stays hidden.
            this.playArea.helpButton.setVisibility(View.INVISIBLE);

            PlayArea area = this.playArea;
            Objects.requireNonNull(area);

            AssetsItem asset = new AssetsItem();
            asset.setQuantity(2);
            asset.setType(1);

            RewardDialog rewardDialog = new RewardDialog(area, asset, false);
            rewardDialog.setCancelable(false);
            rewardDialog.showMessage = true;
            rewardDialog.listener = new RewardDialogListener(area);
            rewardDialog.show();
            EventLogger.logItemEvent("progress_reward", this.playArea.itemId);
        }
    }

    public ProgressUpdater(PlayArea playArea, int totalProgress) {
        this.playArea = playArea;
        this.totalProgress = totalProgress;
    }
}
