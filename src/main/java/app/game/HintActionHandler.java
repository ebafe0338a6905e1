package app.game;

import android.content.Context;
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

/**
 * Moves the view to the next path of the selected color, cycling through the list on repeated
 * presses.
 */
public class HintActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public HintActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void onRelease() {
        AdUtils.INSTANCE.onUserAction();
        PlayArea area = this.playArea;
        Context ctx = area.getApplicationContext();
        int hints = ObjectBoxUtils.getUserAssets().getHint();
        boolean hasHints = hints > 0;
        boolean backupCase = !hasHints;
        // The tips are shown only when the user has no hints and is not VIP.
        if (backupCase && !CommonUtils.isVip(area.getApplicationContext())) {
            area.showRewardHintTips();
        } else {
            OilPaintImageView paintView = area.paintView;
            PaintingDrawable drawable = paintView.paintingDrawable;
            List paths = null;
            String selectedArea = drawable.selectedArea;
            if (selectedArea != null) {
                // A null or empty selection leaves paths null.
                boolean notEmpty = true ^ selectedArea.equalsIgnoreCase("");
                if (notEmpty) {
                    Map paintingData = drawable.paintingData.pathsByArea;
                    String selectedArea2 = drawable.selectedArea;
                    paths = (List)paintingData.get(selectedArea2);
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
                PlayArea area1 = this.playArea;
                OilPaintImageView paintView2 = area1.paintView;
                HintUsedListener callback = new HintUsedListener(area1);
                PaintingDrawable drawable2 = paintView2.paintingDrawable;
                // Looked up again, because with auto switching on this list may be null or empty.
                // In that case nothing happens.
                List<PaintPath> paths2 = (List)drawable2.paintingData.pathsByArea.get(drawable2.selectedArea);
                if (paths2 != null) {
                    int size2 = paths2.size();
                    if (size2 > 0) {
                        // currentIndex advances before it is used and wraps to 0 at the end.
                        // Example: size 3 and currentIndex 2 gives 3, then 0. A first press from 0
                        // shows path 1.
                        int currentIndex = drawable2.currentIndex;
                        drawable2.currentIndex = currentIndex + 1;
                        currentIndex = drawable2.currentIndex;
                        size2 = paths2.size();
                        if (currentIndex >= size2) {
                            drawable2.currentIndex = 0;
                        }

                        Object paths3 = paths2.get(drawable2.currentIndex);
                        PaintPath paintPath = (PaintPath)paths3;
                        // Focus moves to the path's text position, and PathGuideCallback is
                        // notified.
                        if (paintPath != null) {
                            TextPosition textPosition = paintPath.textPosition;
                            float textX = textPosition.x;
                            TextPosition textPosition2 = paintPath.textPosition;
                            float textY = textPosition2.y;
                            PointF pointF = new PointF(textX, textY);
                            paintView2.focusOnPoint(callback, pointF);
                        }
                    }
                }
            }
        }
    }
}
