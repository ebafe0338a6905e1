/*
 * Sends the PlayArea's end-of-painting messages, in the order dialog, thumbnail save, completed
 * screen, with the dialog and completed messages sent only when showResult is set. It then tracks
 * events 1 and 3 and posts UINotifyEvent(2) on the default EventBus. The screen is finished only
 * when resume and showResult are both false.
 */
package app.game;

import app.tracking.EventTracker;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.UINotifyEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Runs the end-of-painting steps. ColorFinishedHandler submits it on a worker pool with resume false
 * and showResult true once no colors are left.
 */
public class PlayAreaFinishTask implements Runnable {
    public final PlayArea playArea;
    /**
     * When true, the task never finishes the screen.
     */
    public final boolean resume;
    /**
     * Sends the dialog and completed-screen messages, and stops the task from finishing the
     * screen.
     */
    public final boolean showResult;
    public PlayAreaFinishTask(PlayArea playArea, boolean resume, boolean showResult) {
        this.playArea = playArea;
        this.resume = resume;
        this.showResult = showResult;
    }

    @Override
    public void run() {
        PlayArea area = this.playArea;
        boolean resume = this.resume;
        boolean showResult = this.showResult;
        try {
            if (showResult) {
                // Messages go through messageHandler in send order, so the dialog message is
                // queued before the thumbnail save.
                area.messageHandler.sendEmptyMessage(PlayArea.MSG_WHAT_SHOW_DIALOG);
            }
            area.messageHandler.sendEmptyMessage(PlayArea.MSG_WHAT_SAVE_THUMB);
            if (showResult) {
                area.messageHandler.sendEmptyMessage(PlayArea.MSG_WHAT_OPEN_COMPLETED);
            }
            EventTracker.getInstance().track(1);
            EventTracker.getInstance().track(3);
            EventBus.getDefault().post(new UINotifyEvent(2));
        } catch (Exception e) {
            // A failure here skips the remaining sends and tracking, but the finish check below
            // still runs.
            e.printStackTrace();
        }
        if (!resume) {
            if (!showResult) {
                area.finishWithResult();
            }
        }
    }
}
