/*
 * A TimerTask that starts the second half of the play progress countdown. Timer runs it on a
 * background thread, so it moves to the UI thread. There it cancels any earlier countdown stored
 * in playArea.scheduledTask, builds a new one with the given duration and 30 ms ticks, stores it
 * in the same field and starts it. Ticks record secondHalfMs and send progress values.
 */
package app.game;

import android.os.Handler;
import android.os.Message;

import app.util.BaseCountDownTimer;

import com.calvofen.jesus.PlayArea;

import java.util.TimerTask;

public class PlayTimerTask extends TimerTask {
    public final PlayArea playArea;
    public final long durationMs;

    public PlayTimerTask(PlayArea playArea, long durationMs) {
        super();
        this.playArea = playArea;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        this.playArea.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling and clearing the previous countdown first keeps only one running on
                // the shared field.
                if (playArea.scheduledTask != null) {
                    playArea.scheduledTask.cancel();
                    playArea.scheduledTask = null;
                }

                playArea.scheduledTask = new BaseCountDownTimer(durationMs, 30L) {
                    @Override
                    public void onFinish() {
                        // Setting this to zero, together with sending 100, marks the second half
                        // as complete.
                        playArea.secondHalfMs = 0L;
                        Message msg = Message.obtain();
                        msg.what = PlayArea.MSG_WHAT_UPD_PROGRESS;
                        msg.arg1 = 100;
                        // The handler field is read again before each send, and a null handler
                        // skips that message.
                        Handler handler = playArea.messageHandler;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }

                        Handler tipHandler = playArea.messageHandler;
                        if (tipHandler != null) {
                            tipHandler.sendEmptyMessageDelayed(PlayArea.MSG_WHAT_TIP_SHOW, 100L);
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        Message msg = Message.obtain();
                        msg.what = PlayArea.MSG_WHAT_UPD_PROGRESS;
                        playArea.secondHalfMs = millisUntilFinished;
                        // Long division truncates: 1500 ms left gives 50, 750 gives 75 and 0 gives
                        // 100. With a 3000 ms duration, the first tick gives (1500 - 3000) / 30 +
                        // 50 = 0.
                        msg.arg1 = (int) ((1500L - millisUntilFinished) / 30L + 50L);

                        Handler handler = playArea.messageHandler;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                };
                playArea.scheduledTask.start();
            }
        });
    }
}
