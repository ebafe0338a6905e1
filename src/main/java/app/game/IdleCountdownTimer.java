/*
 * Second half of the play progress countdown. Ticks send progress values from 50 to 100, and the
 * finish handler asks for the tip after 100 ms. It sends no final 100 and does not touch
 * secondHalfMs.
 */
package app.game;

import android.os.Message;

import app.util.BaseCountDownTimer;

import com.calvofen.jesus.PlayArea;

public class IdleCountdownTimer extends BaseCountDownTimer {
    public final PlayArea playArea;

    public IdleCountdownTimer(PlayArea playArea, long durationMs, long intervalMs) {
        super(durationMs, intervalMs);
        this.playArea = playArea;
    }

    @Override
    public void onFinish() {
        this.playArea.messageHandler.sendEmptyMessageDelayed(PlayArea.MSG_WHAT_TIP_SHOW, 100L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Message msg = Message.obtain();
        msg.what = PlayArea.MSG_WHAT_UPD_PROGRESS;
        // With a 1500 ms duration: 1500 ms left gives 50, 750 gives 75 and 0 gives 100.
        msg.arg1 = (int) ((1500L - millisUntilFinished) / 30L + 50L);
        this.playArea.messageHandler.sendMessage(msg);
    }
}
