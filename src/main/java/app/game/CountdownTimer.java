/*
 * First half of the play progress countdown. Every tick stores the time left in
 * playArea.firstHalfMs and sends the handler a progress value from 0 to 50. The finish handler
 * pins the value at 50.
 */
package app.game;

import android.os.Message;

import app.util.BaseCountDownTimer;

import com.calvofen.jesus.PlayArea;

public class CountdownTimer extends BaseCountDownTimer {
    public final PlayArea playArea;

    public CountdownTimer(PlayArea playArea, long durationMs, long intervalMs) {
        super(durationMs, intervalMs);
        this.playArea = playArea;
    }

    @Override
    public void onFinish() {
        this.playArea.firstHalfMs = 0L;
        Message msg = Message.obtain();
        msg.what = PlayArea.MSG_WHAT_UPD_PROGRESS;
        msg.arg1 = 50;
        this.playArea.messageHandler.sendMessage(msg);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Message msg = Message.obtain();
        msg.what = PlayArea.MSG_WHAT_UPD_PROGRESS;
        this.playArea.firstHalfMs = millisUntilFinished;
        // With a 1500 ms duration, the value rises from 0 to 50: 1500 ms left gives 0, 750 gives
        // 25 and 0 gives 50. Long division truncates, so 29 ms left gives 49.
        msg.arg1 = (int) ((1500L - millisUntilFinished) / 30L);
        this.playArea.messageHandler.sendMessage(msg);
    }
}
