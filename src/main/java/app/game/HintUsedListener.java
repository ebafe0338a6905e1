/*
 * When a hint is used in the PlayArea, it takes one hint from the stored count, refreshes the
 * counter text and logs a "hint_use" event. The selected point is ignored.
 */
package app.game;

import android.graphics.PointF;

import app.common.CommonUtils;
import app.ui.listener.PointCallback;
import app.util.EventLogger;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.Objects;

public class HintUsedListener implements PointCallback {
    public final PlayArea playArea;

    @Override
    public void onPointSelected(PointF point) {
        PlayArea area = this.playArea;
        Objects.requireNonNull(area);
        // The stored count is changed first, so the text read next already shows the reduced
        // number.
        ObjectBoxUtils.updateHint(-1);
        area.hintCountText.setText(CommonUtils.getHintCountText(area.getApplicationContext()));
        EventLogger.logEvent("hint_use");
    }

    public HintUsedListener(PlayArea playArea) {
        this.playArea = playArea;
    }
}
