/*
 * Hint action: it records a user action and then either shows the reward hint tips or points the
 * view at the next unpainted path of the selected color. A non-VIP user with no hints gets the
 * tips. Otherwise, if the selected color still has paths, or the auto-switch preference is on,
 * drawable.currentIndex moves to the next path in the selected list and wraps at the end. The view
 * then focuses on that path's text position with a HintUsedListener. The drawable's currentIndex
 * is the only state this method changes itself.
 */
package app.game;

import android.graphics.PointF;

import app.painting.canvas.PaintingData.PaintPath;
import app.painting.canvas.PaintingData.TextPosition;
import app.painting.canvas.PaintingDrawable;
import app.touch.TouchScaleListener;
import app.coloring.game.util.AdUtils;
import app.helper.PrefsHelper;
import app.common.CommonUtils;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;
import java.util.Map;

public class HintActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public HintActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void onRelease() {
        AdUtils.INSTANCE.onUserAction();
        PlayArea area = this.playArea;
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        boolean hasHints = hints > 0;
        boolean noHints = !hasHints;
        // VIP users reach the guide even with zero hints.
        if (noHints && !CommonUtils.isVip(area.getApplicationContext())) {
            area.showRewardHintTips();
        } else {
            OilPaintImageView paintView = area.paintView;
            PaintingDrawable drawable = paintView.paintingDrawable;
            List paths = null;
            String selectedArea = drawable.selectedArea;
            // A null or empty selectedArea leaves paths null, so only the auto-switch preference
            // can allow the guide.
            if (selectedArea != null) {
                boolean notEmpty = !selectedArea.equalsIgnoreCase("");
                if (notEmpty) {
                    Map pathsByArea = drawable.paintingData.pathsByArea;
                    paths = (List)pathsByArea.get(selectedArea);
                }
            }

            boolean shouldGuide = false;
            if (paths != null) {
                int size = paths.size();
                if (size != 0) {
                    shouldGuide = true;
                }
            }

            // Without paths left for the selected color, guide only when auto switching is on
            boolean needGuide = shouldGuide || PrefsHelper.getBoolean(area.getApplicationContext(), "p_auto_switch_color", true);
            if (needGuide) {
                HintUsedListener callback = new HintUsedListener(area);
                // The list is fetched again here; when needGuide came only from the preference and
                // the list is missing or empty, nothing is focused.
                List<PaintPath> selectedPaths = (List)drawable.paintingData.pathsByArea.get(drawable.selectedArea);
                if (selectedPaths != null) {
                    int count = selectedPaths.size();
                    if (count > 0) {
                        // The index is advanced before use, so each press goes to the path after
                        // the last hinted one. Example: with 3 paths and currentIndex 2, it
                        // becomes 3, is reset to 0, and path 0 is focused. The reset also covers
                        // an index left past the end after paths were removed.
                        int currentIndex = drawable.currentIndex;
                        drawable.currentIndex = currentIndex + 1;
                        currentIndex = drawable.currentIndex;
                        count = selectedPaths.size();
                        if (currentIndex >= count) {
                            drawable.currentIndex = 0;
                        }

                        Object next = selectedPaths.get(drawable.currentIndex);
                        PaintPath paintPath = (PaintPath)next;
                        // Focus moves to the path's text position, and HintUsedListener is
                        // notified.
                        if (paintPath != null) {
                            TextPosition textPosition = paintPath.textPosition;
                            float textX = textPosition.x;
                            float textY = textPosition.y;
                            PointF pointF = new PointF(textX, textY);
                            paintView.focusOnPoint(callback, pointF);
                        }
                    }
                }
            }
        }
    }
}
