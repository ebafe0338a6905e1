/*
 * Spends a bucket to paint every remaining path of the selected color at once. When the user has a
 * bucket or is VIP, it reads the PaintingDrawable behind paintView. For each path in the
 * selectedArea list, it draws the path filled and outlined in that color onto the drawable's
 * canvas, records the path id in paintedIds, takes the path out of its pathsByPicture group and
 * rebuilds that group. It then reports progress, empties the area's list, appends the area to
 * finishedAreas and notifies areaListener. A non-VIP user loses one bucket only when the fill
 * happened, and the counter text is refreshed; without a bucket, the reward tips are shown
 * instead.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import app.painting.canvas.PaintingData.PaintPath;
import app.painting.canvas.PaintingDrawable;
import app.ui.listener.AreaCallback;
import app.ui.listener.ProgressCallback;
import app.touch.TouchScaleListener;
import app.util.EventLogger;
import app.common.CommonUtils;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.List;
import java.util.Map;

public class FillActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public FillActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void onRelease() {
        PlayArea area = this.playArea;
        Context ctx = area.getApplicationContext();
        // The stored bucket count comes from ObjectBox user assets; VIP users pass the check even
        // at 0.
        int bucket = ObjectBoxUtils.getUserAssets().getBucket();
        boolean hasBucket = bucket > 0;
        // Set only after the whole path loop completes, so an exception thrown inside the loop
        // leaves it false and no bucket is charged.
        boolean filled = false;
        if (hasBucket || CommonUtils.isVip(area.getApplicationContext())) {
            OilPaintImageView paintView = this.playArea.paintView;
            PaintingDrawable painting = paintView.paintingDrawable;
            // Labelled block so the empty-list case can leave without calling invalidateSelf and
            // go straight to the bucket update.
            fill:
            if (painting != null) {
                String selected = painting.selectedArea;
                if (selected != null) {
                    String s = "";
                    // An empty selection is treated the same as null, so nothing is filled.
                    boolean equalEmpty = selected.equalsIgnoreCase(s);
                    if (!equalEmpty) {
                        try {
                            Map pathsMap = painting.paintingData.pathsByArea;
                            String selectedKey = painting.selectedArea;
                            // selectedArea is both the key into pathsByArea and the color string
                            // later given to Color.parseColor.
                            List<PaintPath> paths = (List)pathsMap.get(selectedKey);
                            boolean isValid = false;
                            if (paths != null) {
                                int size = paths.size();
                                if (size != 0) {
                                    isValid = true;
                                }
                            }
                            if (isValid) {
                                // Starting from "" keeps appended ids from being prefixed with the
                                // text "null", which StringBuilder would write for a null string.
                                boolean needInit = painting.paintedIds == null;
                                if (needInit) {
                                    painting.paintedIds = "";
                                }
                                // One Paint is reused for every path; its color, style and stroke
                                // width are set again on each pass.
                                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                int i = 0;
                                while (true) {
                                    int size = paths.size();
                                    if (i >= size) {
                                        break;
                                    }
                                    String pathId = ((PaintPath)paths.get(i)).id;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(pathId);
                                    String comma = ",";
                                    sb.append(comma);
                                    String pathKey = sb.toString();
                                    String paintedIds = painting.paintedIds;
                                    // paintedIds has the form "id,id,", so putting a comma before
                                    // both sides matches whole ids only. Example: ",12,5," does
                                    // not contain ",2,", so id 2 is not mistaken for 12.
                                    boolean contains = ("," + paintedIds).contains("," + pathKey);
                                    if (!contains) {
                                        StringBuilder idsBuilder = new StringBuilder();
                                        String oldIds = painting.paintedIds;
                                        idsBuilder.append(oldIds);
                                        String newId = ((PaintPath)paths.get(i)).id;
                                        idsBuilder.append(newId);
                                        String comma2 = ",";
                                        idsBuilder.append(comma2);
                                        s = idsBuilder.toString();
                                        painting.paintedIds = s;
                                    }
                                    String areaColor = painting.selectedArea;
                                    // Color.parseColor throws IllegalArgumentException for a
                                    // string it cannot read; the catch below prints it and skips
                                    // the remaining paths.
                                    int color = Color.parseColor(areaColor);
                                    paint.setColor(color);
                                    paint.setAntiAlias(true);
                                    Paint.Style fill = Paint.Style.FILL;
                                    paint.setStyle(fill);
                                    Canvas canvas = painting.canvas;
                                    Path path = ((PaintPath)paths.get(i)).path;
                                    canvas.drawPath(path, paint);
                                    Paint.Style stroke = Paint.Style.STROKE;
                                    paint.setStyle(stroke);
                                    paint.setStrokeWidth(2.5f);
                                    Canvas outlineCanvas = painting.canvas;
                                    Path outlinePath = ((PaintPath)paths.get(i)).path;
                                    // The second pass strokes the same path 2.5 wide in the same
                                    // color, so the paint also covers the path's outline.
                                    outlineCanvas.drawPath(outlinePath, paint);
                                    Map map = painting.paintingData.pathsByPicture;
                                    float pathSize = ((PaintPath)paths.get(i)).size;
                                    // The group key comes from the path's size through
                                    // CommonUtils.toColorKey; the same key is parsed as an Integer
                                    // below to rebuild that group.
                                    String groupKey = CommonUtils.toColorKey(pathSize);
                                    Object groupEntry = map.get(groupKey);
                                    List colorPaths = (List)groupEntry;
                                    Object paintPath = paths.get(i);
                                    // A key with no group makes map.get return null and the remove
                                    // throw; the catch below handles that like any other failure.
                                    colorPaths.remove((PaintPath)paintPath);
                                    float pictureSize = ((PaintPath)paths.get(i)).size;
                                    String pictureKey = CommonUtils.toColorKey(pictureSize);
                                    // The key must be a decimal integer; otherwise Integer.valueOf
                                    // throws NumberFormatException, which is caught below.
                                    Integer group = Integer.valueOf(pictureKey);
                                    // buildPicture runs once per path, even when several paths
                                    // share a group.
                                    painting.buildPicture(group);
                                    i = i + 1;
                                }
                                filled = true;
                                ProgressCallback callback = painting.progressListener;
                                if (callback != null) {
                                    int size = paths.size();
                                    // Progress advances by the full list size, including paths
                                    // whose ids were already in paintedIds.
                                    callback.addProgress(size);
                                }
                                String areaKey = painting.selectedArea;
                                Object areaEntry = painting.paintingData.pathsByArea.get(areaKey);
                                List areaPaths = (List)areaEntry;
                                // Clearing the list held in the map means a second press finds it
                                // empty and takes the break.
                                areaPaths.clear();
                                String clearedKey = painting.selectedArea;
                                List allPaths = (List)painting.paintingData.pathsByArea.get(clearedKey);
                                int size = allPaths.size();
                                // The list was just cleared, so this branch is taken on every
                                // completed fill; the area is appended only when areaListener is
                                // set.
                                if (size <= 0) {
                                    AreaCallback areaCallback = painting.areaListener;
                                    if (areaCallback != null) {
                                        StringBuilder finishedBuilder = new StringBuilder();
                                        // finishedAreas is a semicolon-terminated list of area
                                        // names.
                                        String finished = painting.finishedAreas;
                                        finishedBuilder.append(finished);
                                        String areaName = painting.selectedArea;
                                        finishedBuilder.append(areaName);
                                        String semicolon = ";";
                                        finishedBuilder.append(semicolon);
                                        String newFinished = finishedBuilder.toString();
                                        painting.finishedAreas = newFinished;
                                        String finishedKey = painting.selectedArea;
                                        areaCallback.onFinished(finishedKey);
                                    }
                                }
                                // The first-paint mark and its event happen once; the flag is
                                // cleared afterwards.
                                if (painting.firstPaint) {
                                    painting.markFirstPaint();
                                    EventLogger.logEvent("pic_painting_first", ",");
                                    painting.firstPaint = false;
                                }
                            } else {
                                // Nothing left to fill for this color, so there is nothing to redraw
                                break fill;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after a completed fill and after a caught exception, but not after
                        // the break.
                        painting.invalidateSelf();
                    }
                }
            }
            // Reached after every outcome of the fill block above, including a null drawable or no
            // selection; a bucket is taken only when paths were filled and the user is not VIP.
            if (filled && !CommonUtils.isVip(ctx)) ObjectBoxUtils.updateBucket(-1);
            // The counter refreshes in every outcome of the bucket-or-VIP branch, even when
            // nothing was filled.
            TextView counterText = area.coinCountText;
            Context applicationContext = area.getApplicationContext();
            String userCoins = CommonUtils.getBucketText(applicationContext);
            counterText.setText(userCoins);
        } else {
            // Reached only by a non-VIP user with no bucket left.
            area.showRewardBucketTips();
        }
    }
}
