/*
 * Callback receiving one selected point as an Android PointF.
 */
package app.ui.listener;

import android.graphics.PointF;

public interface PointCallback {
    void onPointSelected(PointF pointF);
}
