package app.util;

import android.os.CountDownTimer;

/**
 * A countdown with the start/stop names the painting screen uses.
 */
public abstract class BaseCountDownTimer extends CountDownTimer {

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void startTimer() {
        start();
    }

    /**
     * Cancels the countdown; onFinish does not run after a cancel.
     */
    public void stop() {
        cancel();
    }
}
