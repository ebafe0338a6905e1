/*
 * On release on the Completed screen, it sets RESULT_OK with an empty intent and sends message
 * 1005 to resultHandler after 100 ms.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;

import app.touch.TouchScaleListener;

import com.calvofen.jesus.Completed;

import java.util.Objects;

public final class ResultCallback implements TouchScaleListener.ReleaseCallback {

    public final Completed completed;

    @Override
    public final void onRelease() {
        Completed screen = this.completed;
        Objects.requireNonNull(screen);
        // The result is recorded before the delayed message, so it is already in place when that
        // message is handled.
        screen.setResult(Activity.RESULT_OK, new Intent());
        screen.resultHandler.sendEmptyMessageDelayed(1005, 100L);
    }

    public ResultCallback(Completed completed) {
        super();
        this.completed = completed;
    }
}
