/*
 * Renders a numbered coloring page as an Android Drawable and records the user's fills into one
 * offscreen bitmap. The constructor renders the line art into that bitmap, drops paths whose ids
 * are already painted from the numbering buckets, and records one label picture per bucket. Taps
 * go through paintAtPoint, which hit-tests the selected area's paths, fills the hit path into the
 * bitmap and removes it from the shared PaintingData lists. draw() blits the bitmap, replays
 * earlier painted ids once, and overlays as many label layers as the zoom allows. startReveal and
 * DrawHandler then repaint finished areas one at a time on the main looper.
 */
package app.painting.canvas;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ads.DeviceConfig;

import app.ui.listener.AreaCallback;
import app.ui.listener.FinishCallback;
import app.ui.listener.ProgressCallback;

import app.painting.canvas.PaintingData.AreaItem;
import app.painting.canvas.PaintingData.PaintPath;

import app.util.EventLogger;
import app.helper.PrefsHelper;

import app.common.CommonUtils;

import com.calvofen.jesus.PlayArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kiss.hug.coloring.book.painting.R;

/**
 * Path coordinates live in a 2500-unit space; scaleMatrix maps them onto the bitmap, and
 * transformMatrix maps the bitmap onto the view.
 */
public class PaintingDrawable extends Drawable {

    /**
     * Wraps the RGB_565 bitmap that every fill is drawn into; release() recycles that bitmap.
     */
    public BitmapDrawable bitmapDrawable;

    // Scale matrix
    public Matrix scaleMatrix = new Matrix();

    // Zoom transform applied when drawing
    public final Matrix transformMatrix = new Matrix();

    // Values of the scale matrix.
    public float[] matrixValues = new float[9];

    /**
     * Shared by the label text, the pattern fill and the reveal fills, so each user sets its color
     * and shader before drawing.
     */
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Draws large unselected paths in their fill color, and only when drawAreas is called with a
     * negative zoomLayer and no fast scale.
     */
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Repeating 48 by 48 checkerboard that marks the selected area's unpainted paths; it stays
     * null in preview mode.
     */
    public Shader patternShader;

    /**
     * 2500 × 1.6 = 4000, so the full 2500-unit page fills the default 4000-pixel bitmap.
     */
    public final float defaultScale;

    public final int textColor = Color.parseColor("#000000");
    /**
     * Its pathsByArea lists are changed here as paths are painted, so an area counts as finished
     * exactly when its list is empty.
     */
    public PaintingData paintingData;
    public Context context = null;
    /**
     * Color int of the area last highlighted by drawAreas. The starting -1 is also the int of
     * opaque white, so a #FFFFFF area compares equal before any highlight.
     */
    public int selectedColor = -1;
    /**
     * Makes draw() replay the painted ids a single time; draw() clears it afterwards.
     */
    public boolean needsRedraw = true; // 是否需要重绘

    public AreaCallback areaListener = null;
    public FinishCallback finishListener = null;
    public ProgressCallback progressListener = null;

    /**
     * Label layers 0 to zoomLevel - 2 are drawn, so the starting value 2 shows only layer 0.
     */
    public int zoomLevel = 2;
    /**
     * Placeholder sizes; the constructor always replaces them.
     */
    public int bitmapWidth = 2500;
    public int bitmapHeight = 2500;
    public RectF boundsRect = new RectF();
    public float[] tempValues = new float[9];

    /**
     * Color hex of the current area, also used as its key in pathsByArea and parsed as a color
     * when painting.
     */
    public String selectedArea = "";
    /**
     * Semicolon-terminated color hexes in the order the areas were finished; startReveal replays
     * them in that order.
     */
    public String finishedAreas = "";
    /**
     * Comma-terminated list of painted path ids, matched by isPainted and grown by paintAtPoint.
     */
    public String paintedIds = "";

    /**
     * Draws into the bitmap behind bitmapDrawable, not into the view.
     */
    public Canvas canvas;
    public int pendingCount = 0;
    /**
     * Line art rendered from the SVG source; its size sets the drawable's bounds and the size of
     * every label recording.
     */
    public Picture picture;
    public PictureDrawable pictureDrawable;

    /**
     * One recorded label layer per bucket, indexed 0 to 39 by the bucket key parsed as a number.
     */
    public Picture[] pictures = new Picture[40];
    public PictureDrawable[] pictureDrawables = new PictureDrawable[40];

    /**
     * Makes paintAtPoint log the first-paint event and set the preference only on the first
     * successful call.
     */
    public boolean firstPaint = true;
    public final Matrix identityMatrix = new Matrix();
    public int currentIndex = -1;

    public final boolean preview;
    public final int backgroundColor;


    /**
     * Drops every reference and cancels pending reveal messages; afterwards the drawable cannot
     * paint or draw, and the intrinsic sizes fall back to 2500.
     */
    public void release() {
        context = null;
        if (handler != null) {
            handler.removeMessages(MSG_DRAW);
            handler.removeMessages(MSG_REVEAL);
            handler = null;
        }
        if (scaleMatrix != null) {
            scaleMatrix = null;
        }
        matrixValues = null;
        picture = null;
        pictureDrawable = null;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas = null;
        }
        if (bitmapDrawable != null) {
            if (bitmapDrawable.getBitmap() != null) {
                if (!bitmapDrawable.getBitmap().isRecycled()) {
                    bitmapDrawable.getBitmap().recycle();
                }
            }
        }
        bitmapDrawable = null;
        labelPaint = null;
        outlinePaint = null;
        patternShader = null;
        boundsRect = null;
        tempValues = null;
        if (paintingData != null) {
            paintingData.release();
            paintingData = null;
        }
        pictures = null;
        pictureDrawables = null;
        progressListener = null;
        areaListener = null;
    }

    /**
     * Set up in a fixed order: size, render, bitmap, then scale and labels. Preview uses a
     * 1000-pixel bitmap, SDK below 23 uses 2500, and any other page uses 4000.
     */
    public PaintingDrawable(Context ctx, PaintingData paintingData, SvgSource svgSource, boolean preview, String paintedIds, String areaId) {
        this.context = ctx;
        this.preview = preview;
        this.paintedIds = paintedIds;
        this.selectedArea = areaId;

        defaultScale = 1.6f;

        // initial bitmap size
        bitmapWidth = 4000;
        // 4000 × 4000 RGB_565 at two bytes per pixel is about 32 MB, which is why previews and
        // older SDKs get smaller bitmaps.
        bitmapHeight = 4000;
        if (preview) {
            bitmapWidth = 1000;
            bitmapHeight = 1000;
        } else {
            if (DeviceConfig.sdkVersion < 23) {
                bitmapWidth = 2500;
                bitmapHeight = 2500;
            }
        }

        // render must follow the bitmap sizing, because the picture is recorded at the chosen
        // width and height.
        this.paintingData = paintingData;
        this.backgroundColor = ContextCompat.getColor(ctx, R.color.jp);

        this.picture = this.paintingData.render(bitmapWidth, bitmapHeight, svgSource);

        this.pictureDrawable = new PictureDrawable(picture);
        this.pictureDrawable.setBounds(0, 0, this.bitmapWidth, this.bitmapWidth);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);

        this.canvas = new Canvas(bitmap);
        this.canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        this.canvas.drawColor(this.backgroundColor);
        this.canvas.drawPicture(picture, new Rect(0, 0, bitmapWidth, bitmapWidth));
        this.bitmapDrawable = new BitmapDrawable(this.context.getResources(), bitmap);
        this.bitmapDrawable.setBounds(0, 0, this.picture.getWidth(), this.picture.getHeight());

        scaleMatrix.getValues(matrixValues);
        outlinePaint.setAntiAlias(true);
        labelPaint.setAntiAlias(true);

        // Setting the scale on the bitmap canvas here means every later path drawn into it,
        // whether a tap, a replay or a reveal, lands at bitmap scale.
        if (preview == false) {
            if (DeviceConfig.sdkVersion < 23) {
                scaleMatrix.setScale(1.0f, 1.0f);
            } else {
                scaleMatrix.setScale(defaultScale, defaultScale);
            }
            this.canvas.setMatrix(scaleMatrix);

            // remove painted
            for (int i = 0; i < 40; i++) {
                // Painted paths are removed only from the numbering buckets, so their numbers are
                // not recorded. They stay in pathsByArea until draw() replays and removes them.
                List<PaintPath> paintPathList = this.paintingData.getPaths(String.valueOf(i));
                if (paintPathList != null && paintPathList.size() > 0) {
                    Iterator<PaintPath> iter = this.paintingData.getPaths(String.valueOf(i)).iterator();
                    while (iter.hasNext()) {
                        PaintPath pp = iter.next();
                        if (pp != null) {
                            if (this.paintedIds != null && isPainted(pp.id)) {
                                iter.remove();
                            }
                        }
                    }
                }
            }

            // Must run after the removal above, so each layer records numbers only for the paths
            // still unpainted.
            for (int i = 0; i < 40; i++) {
                buildPicture(i);
            }

            // Builds the checkerboard: the first palette color fills the top-left and bottom-right
            // squares and the second fills the other two.
            Palette palette = PaletteManager.getInstance().loadPalette(ctx);

            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            Bitmap tile = Bitmap.createBitmap(48, 48, Bitmap.Config.RGB_565);
            Canvas tileCanvas = new Canvas(tile);
            tileCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            p.setColor(Color.parseColor(palette.firstColor));
            tileCanvas.drawRect(0, 0, 24, 24, p);
            tileCanvas.drawRect(24, 24, 48, 48, p);
            p.setColor(Color.parseColor(palette.secondColor));
            tileCanvas.drawRect(24, 0, 48, 24, p);
            tileCanvas.drawRect(0, 24, 24, 48, p);
            patternShader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        } else {
            // for preview scale
            scaleMatrix.setScale((float) bitmapWidth / (float) 2500, (float) bitmapHeight / (float) 2500);
            // 1000 / 2500 = 0.4, so the 2500-unit page fits the 1000-pixel preview bitmap.
            this.canvas.setMatrix(scaleMatrix);
        }
    }

    /**
     * Hit-tests a square around the point rather than the point itself, so thin paths can be
     * tapped. With an 8-unit half-width divided by the zoom, a scale of 2 gives a 4-unit
     * half-width, or 8 screen pixels. The region is non-empty only where the path overlaps the
     * square.
     */
    public final boolean hitsPath(final Region region, final Path path, final PointF hitPoint, final Matrix matrix) {
        matrix.getValues(tempValues);
        final float sensitivity = 8 / tempValues[Matrix.MSCALE_X];
        RectF rect = new RectF(hitPoint.x - sensitivity, hitPoint.y - sensitivity,
                hitPoint.x + sensitivity, hitPoint.y + sensitivity);
        region.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        return (!region.isEmpty());
    }

    // ====================================================================
    // = Methods
    // ====================================================================
    public final synchronized void paintAtPoint(PointF hitPoint, Matrix matrix) {
        // With no area chosen, the first listed area is used, so a tap before any selection still
        // paints.
        if (this.selectedArea == null || this.selectedArea.equalsIgnoreCase("")) {
            this.selectedArea = AreaManager.getInstance().items.get(0).colorHex;
        }

        List<PaintPath> items = this.paintingData.pathsByArea.get(this.selectedArea);
        if (items == null || items.size() <= 0) {
            return;
        }

        if (firstPaint) {
            markFirstPaint();
            EventLogger.log("pic_painting_first", ",");
            firstPaint = false;
        }

        final Region region = new Region();
        final RectF rect = new RectF();

        if (this.paintedIds == null) {
            this.paintedIds = "";
        }

        // Fills and strokes at most one path per tap, the first hit in list order, then stops.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                items.get(i).path.computeBounds(rect, true);
                if (hitsPath(region, items.get(i).path, hitPoint, matrix)) {
                    if (!isPainted(items.get(i).id)) {
                        this.paintedIds += items.get(i).id + ",";
                    }

                    // Stroking after the fill with width 2.5 covers the anti-aliased seam left by
                    // the line art at the path edge.
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setColor(Color.parseColor(this.selectedArea));
                    p.setAntiAlias(true);
                    p.setStyle(Paint.Style.FILL);
                    canvas.drawPath(items.get(i).path, p);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(2.5f);
                    canvas.drawPath(items.get(i).path, p);

                    // Removes the path from its numbering bucket and re-records that layer, so its
                    // number disappears on the next draw.
                    this.paintingData.pathsByPicture.get(CommonUtils.toText(items.get(i).size)).remove(items.get(i));
                    buildPicture(Integer.parseInt(CommonUtils.toText(items.get(i).size)));
                    // Removing by index i is valid because the loop breaks straight after it.
                    this.paintingData.pathsByArea.get(this.selectedArea).remove(i);

                    // report progress
                    if (this.progressListener != null) {
                        this.progressListener.addProgress(1);
                    }
                    break;
                }
            }
        }

        // finishedAreas grows only while an areaListener is set, so the reveal order records only
        // areas finished while one was attached.
        if (this.paintingData.pathsByArea.get(this.selectedArea).size() <= 0) {
            if (areaListener != null) {
                this.finishedAreas += this.selectedArea + ";";
                areaListener.onFinished(this.selectedArea);
            }
        }

        this.invalidateSelf();
    }

    /**
     * Reads the X scale of the matrix, which zoomBy and hitsPath treat as the uniform zoom factor.
     */
    public final float currentScale(Matrix matrix) {
        matrix.getValues(tempValues);
        return tempValues[Matrix.MSCALE_X];
    }

    /**
     * The host canvas gets transformMatrix, so the bitmap and the label layers share the pan and
     * zoom. The replay of painted ids runs once, guarded by needsRedraw, and then the label layers
     * are drawn over the bitmap.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.setMatrix(this.transformMatrix);
        if (this.bitmapDrawable != null) {
            // Bounds under 10 pixels are only logged; the bitmap is still drawn.
            if (this.getBounds().height() < 10 || this.getBounds().width() < 10) {
                EventLogger.log("svg_draw_err", new StringBuilder("canvas err:").append(this.getBounds().height()).append(",").append(this.getBounds().width())
                        .append(", itemId:").append("").toString());
            }
            this.bitmapDrawable.draw(canvas);
        } else {
            EventLogger.log("svg_draw_err", "mBitmapDrawable is null, itemId:");
        }

        if (this.needsRedraw && !preview) {
            // Called with a null area, drawAreas puts the pattern on the first listed area. With
            // zoomLayer 0 it draws no outlines.
            drawAreas(null, true, 0, false, false);
            // Replays the saved painted ids into the bitmap and removes each replayed path from
            // pathsByArea, so finished areas end with empty lists.
            if (this.paintedIds != null && this.selectedArea != null && !this.paintedIds.equalsIgnoreCase("") && !this.selectedArea.equalsIgnoreCase("")) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                labelPaint.setColor(this.textColor);
                for (Object entry : this.paintingData.pathsByArea.entrySet()) {
                    // Takes the key from the entry's "key=value" text form.
                    String colorHex = entry.toString().split("=")[0];
                    List<PaintPath> lst = this.paintingData.pathsByArea.get(colorHex);
                    Iterator<PaintPath> iter = lst.iterator();
                    while (iter.hasNext()) {
                        PaintPath pp = iter.next();
                        if (pp == null) {
                            continue;
                        }
                        // The pattern is drawn first, so the color fill laid over it decides the
                        // final pixels of a painted path in the selected area.
                        if (isPainted(pp.id)) {
                            if (pp.color.equalsIgnoreCase(this.selectedArea)) {
                                labelPaint.setShader(patternShader);
                                labelPaint.setColor(textColor);
                                this.canvas.drawPath(pp.path, labelPaint);
                                labelPaint.setShader(null);
                            }

                            p.setColor(Color.parseColor(pp.color));
                            p.setStyle(Paint.Style.FILL);
                            this.canvas.drawPath(pp.path, p);
                            p.setStyle(Paint.Style.STROKE);
                            p.setStrokeWidth(2.0f);
                            this.canvas.drawPath(pp.path, p);
                            iter.remove();
                        }
                    }
                }

                // mark finished areas as done
                for (int i = 0; i < AreaManager.getInstance().items.size(); i++) {
                    // An area whose path list is empty after the replay is marked painted on its
                    // AreaItem, but only while an areaListener is set.
                    AreaItem ai = AreaManager.getInstance().items.get(i);
                    if (ai != null && this.paintingData.pathsByArea.get(ai.colorHex) != null && this.paintingData.pathsByArea.get(ai.colorHex).size() <= 0) {
                        if (this.areaListener != null) {
                            for (int j = 0; j < AreaManager.getInstance().items.size(); j++) {
                                if (AreaManager.getInstance().items.get(j).colorHex.equalsIgnoreCase(ai.colorHex)) {
                                    AreaManager.getInstance().items.get(j).painted = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                ((PlayArea.AreaListener) (this.areaListener)).moveFinishedToEnd();
                ((PlayArea.AreaListener) (this.areaListener)).fillColorPickList();
            }

            // reset flag
            this.needsRedraw = false;
        }

        // With zoomLevel = ceil(scale × 10), a scale of 1.5 gives 15 and draws layers 0 to 13, so
        // more numbers appear as the user zooms in.
        if (this.pictureDrawables != null) {
            for (int i = 0; i < this.zoomLevel - 1; i++) {
                if (this.pictureDrawables[i] != null) {
                    canvas.drawPicture(this.pictureDrawables[i].getPicture());
                }
            }
        }
    }

    /** Whether the path id is a whole entry of the comma-terminated paintedIds list, e.g. "13,3,". */
    public boolean isPainted(String id) {
        // Wrapping both sides in commas keeps id "1" from matching inside "13,".
        return ("," + this.paintedIds).contains("," + id + ",");
    }

    /**
     * Draws into the bitmap. Remaining paths of the chosen area get the pattern, and any area
     * whose color equals selectedColor is refilled with its fill color, which clears an earlier
     * pattern. When drawOthers is set, other areas get outlines. The chosen color is then stored
     * in selectedColor for the next call.
     */
    public final void drawAreas(String selectedAreaColorHex, boolean drawOthers, int zoomLayer, boolean fastScale, boolean invalidate) {
        if (selectedAreaColorHex != null && !selectedAreaColorHex.equalsIgnoreCase("")) {
            this.selectedArea = selectedAreaColorHex;
        }

        // Areas are visited in the AreaManager list order; areas with no remaining paths are
        // skipped.
        List<AreaItem> areas = AreaManager.getInstance().items;

        if (areas.size() <= 0) {
            return;
        }

        Map<String, List<PaintPath>> allPaths = this.paintingData.pathsByArea;
        if (allPaths == null || allPaths.size() <= 0) {
            return;
        }

        // Only the local variable falls back to the first area; selectedArea keeps its last value.
        if (selectedAreaColorHex == null || selectedAreaColorHex.equalsIgnoreCase("")) {
            selectedAreaColorHex = areas.get(0).colorHex;
        }

        for (int i = 0; i < areas.size(); i++) {
            AreaItem area = areas.get(i);
            List<PaintPath> paintPathList = allPaths.get(area.colorHex);
            if (paintPathList != null && paintPathList.size() > 0) {
                if (selectedAreaColorHex.equalsIgnoreCase(areas.get(i).colorHex)) {
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setShader(patternShader);
                    p.setStrokeWidth(2.0f);
                    p.setStyle(Paint.Style.FILL);
                    for (int k = 0; k < paintPathList.size(); k++) {
                        canvas.drawPath(paintPathList.get(k).path, p);
                    }
                    p.setShader(null);
                } else if (this.selectedColor == Color.parseColor(area.colorHex)) {
                    // Matches the previously highlighted area, so switching areas restores the old
                    // area's fill colors over its pattern.
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStyle(Paint.Style.FILL);
                    p.setAntiAlias(true);
                    for (int k = 0; k < paintPathList.size(); k++) {
                        PaintPath pp = paintPathList.get(k);

                        p.setColor(Color.parseColor(pp.fillColor));
                        p.setStyle(Paint.Style.FILL);
                        canvas.drawPath(pp.path, p);

                        p.setStyle(Paint.Style.STROKE);
                        p.setStrokeWidth(2.0f);
                        canvas.drawPath(pp.path, p);
                    }
                } else if (drawOthers) {
                    for (int k = 0; k < paintPathList.size(); k++) {
                        PaintPath pp = paintPathList.get(k);

                        // Outlines are drawn only for paths with size above 100 and only when
                        // zoomLayer is negative.
                        if (!fastScale && zoomLayer < 0
                                && (pp.size > 100)) {
                            outlinePaint.setColor(Color.parseColor(pp.fillColor));
                            canvas.drawPath(pp.path, outlinePaint);
                        }
                    }
                }
            }
        }

        // After the fallback above this is always non-empty, so selectedColor ends as the color
        // just highlighted.
        if (selectedAreaColorHex != null && !selectedAreaColorHex.equalsIgnoreCase("")) {
            this.selectedColor = Color.parseColor(selectedAreaColorHex);
        }

        if (invalidate) {
            this.invalidateSelf();
        }
    }

    /**
     * Scales transformMatrix about the pivot (scaleX, scaleY) relative to the current zoom. A
     * resulting scale of 0.25 sets zoomLevel to ceil(2.5) = 3.
     */
    public void zoomBy(float scaleXDiff, float scaleYDiff, float scaleX, float scaleY) {
        transformMatrix.postScale(scaleXDiff, scaleYDiff, scaleX, scaleY);

        if (!preview) {
            this.zoomLevel = (int) Math.ceil(currentScale(transformMatrix) * 10);
        }

        this.invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    /**
     * Reported as translucent, since the drawable ignores alpha and color filters.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Records the numbers for one bucket into pictures[size]. An empty or missing bucket clears
     * both slots, so draw() skips that layer.
     */
    public final void buildPicture(int size) {
        List<PaintPath> lst = this.paintingData.getPaths(String.valueOf(size));
        if (lst == null || lst.size() <= 0) {
            this.pictures[size] = null;
            this.pictureDrawables[size] = null;
            return;
        }

        if (pictures[size] == null) {
            pictures[size] = new Picture();
        }

        // Records at the line-art size with scaleMatrix, so label positions in 2500-unit space
        // line up with the bitmap.
        final Canvas labelCanvas = pictures[size].beginRecording(this.picture.getWidth(), this.picture.getHeight());
        labelCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        labelCanvas.setMatrix(scaleMatrix);

        labelPaint.setColor(this.textColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < lst.size(); i++) {
            PaintPath pp = lst.get(i);
            if (pp == null) {
                continue;
            }

            // Font size steps down with path size, from 34 at 194 and above to 2 at 5 and below;
            // for example a size of 45 gives 18.
            float fontSize = 22;
            if (pp.size >= 194) {
                fontSize = 34;
            } else if (pp.size < 194 && pp.size > 150) {
                fontSize = 30;
            } else if (pp.size <= 150 && pp.size > 90) {
                fontSize = 30;
            } else if (pp.size <= 90 && pp.size > 80) {
                fontSize = 26;
            } else if (pp.size <= 80 && pp.size > 70) {
                fontSize = 26;
            } else if (pp.size <= 70 && pp.size > 60) {
                fontSize = 22;
            } else if (pp.size <= 60 && pp.size > 50) {
                fontSize = 22;
            } else if (pp.size <= 50 && pp.size > 40) {
                fontSize = 18;
            } else if (pp.size <= 40 && pp.size > 30) {
                fontSize = 14;
            } else if (pp.size <= 30 && pp.size > 20) {
                fontSize = 10;
            } else if (pp.size <= 20 && pp.size > 10) {
                fontSize = 6;
            } else if (pp.size <= 10 && pp.size > 5) {
                fontSize = 4;
            } else if (pp.size <= 5) {
                fontSize = 2;
            } else {
                fontSize = 1;
            }

            if (DeviceConfig.largeScreen) {
                fontSize *= 2;
            }

            // Scaled to pixels with rounding: 18 × 2.0 + 0.5 = 36.5 gives 36.
            labelPaint.setTextSize((int) (fontSize * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            // 1-based position of the path's color in the sorted areas
            int number = 0;
            // If the color matches no area, the loop runs to the end and the number equals the
            // count of areas; a null color gives 0.
            if (pp.color != null) {
                for (AreaItem ai : AreaManager.getInstance().originalItems) {
                    number++;
                    if (pp.color.equalsIgnoreCase(ai.colorHex)) {
                        break;
                    }
                }
            }
            // Subtracting half of descent plus ascent centers the glyphs on the y position. For
            // example, an ascent of -30 and a descent of 8 move the baseline 11 units down.
            labelCanvas.drawText(String.valueOf(number), pp.textPosition.x, pp.textPosition.y - (labelPaint.descent() + labelPaint.ascent()) / 2f, labelPaint);
        }

        pictures[size].endRecording();

        // The drawable is created once per slot and keeps pointing at the same Picture, which is
        // recorded again in place.
        if (this.pictureDrawables[size] == null) {
            this.pictureDrawables[size] = new PictureDrawable(pictures[size]);
        }
        this.pictureDrawables[size].setBounds(0, 0, picture.getWidth(), picture.getHeight());
    }

    @Override
    public int getIntrinsicHeight() {
        return (this.picture == null) ? 2500 : this.picture.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return (this.picture == null) ? 2500 : this.picture.getWidth();
    }

    /**
     * commit writes synchronously, and the flag is written only when it is still false.
     */
    public final void markFirstPaint() {
        SharedPreferences preferences = PrefsHelper.getPreferences(this.context, null);
        if (preferences.getBoolean("sp:user:painting", false) == false) {
            SharedPreferences.Editor editor = PrefsHelper.getPreferences(this.context, null).edit();
            editor.putBoolean("sp:user:painting", true);
            editor.commit();
        }
    }

    // =============================================================
    // reveal areas one by one with animation.
    // =============================================================
    public int delayMs = 2;
    /**
     * Time budget for the whole reveal, divided among the areas by startReveal.
     */
    public int totalDelayMs = 5000;
    /**
     * Index into areaOrder of the next area to reveal; DrawHandler advances it.
     */
    public int drawIndex = 0;
    /**
     * MSG_DRAW reveals one area per message; MSG_REVEAL restarts the reveal with the stored
     * reloading flag.
     */
    private final static int MSG_DRAW = 4001;
    private final static int MSG_REVEAL = 4002;
    /**
     * Area colors in reveal order, rebuilt by each startReveal.
     */
    public final List<String> areaOrder = new ArrayList<>();
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds this drawable.
     */
    public DrawHandler handler = new DrawHandler();

    /**
     * Each MSG_DRAW fills one area in its own color, invalidates, and posts the next message after
     * delayMs. Running past the end calls finishListener instead.
     */
    public class DrawHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DRAW) {
                // Stops the chain after release(), which sets handler to null.
                if (handler == null) {
                    return;
                }

                if (drawIndex < 0 || drawIndex >= areaOrder.size()) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    return;
                }

                String colorHex = areaOrder.get(drawIndex);
                if (paintingData.pathsByArea != null) {
                    // The matrix is set again before drawing so the fill lands at bitmap scale
                    // whatever was set on the canvas in between.
                    canvas.setMatrix(scaleMatrix);

                    try {
                        List<PaintPath> item = paintingData.pathsByArea.get(colorHex);
                        // An area with no path list is skipped, and the chain moves on after the
                        // usual delay.
                        if (item == null) {
                            drawIndex++;
                            handler.sendEmptyMessageDelayed(MSG_DRAW, delayMs);
                            return;
                        }

                        for (int j = 0; j < item.size(); j++) {
                            labelPaint.setColor(Color.parseColor(colorHex));
                            canvas.drawPath(item.get(j).path, labelPaint);
                        }
                    } catch (Exception e) {
                        // A failing area, such as one with an unparsable color, is skipped the
                        // same way, so one bad entry does not stop the reveal.
                        e.printStackTrace();
                        drawIndex++;
                        handler.sendEmptyMessageDelayed(MSG_DRAW, delayMs);
                        return;
                    }

                    drawIndex++;
                    invalidateSelf();
                    // again
                    handler.sendEmptyMessageDelayed(MSG_DRAW, delayMs);
                }
            } else if (msg.what == MSG_REVEAL) {
                // Restarts from the first area, keeping the reloading flag from the last
                // startReveal.
                startReveal(reloading);
            }
        }
    }

    public boolean reloading = false;

    /**
     * Rebuilds areaOrder, redraws all remaining paths in their fill colors, then posts the first
     * MSG_DRAW. With no finished areas, every listed area is revealed in list order; otherwise
     * only the finished ones, in the order they were finished.
     */
    public void startReveal(boolean reloading) {
        if (paintingData == null) {
            return;
        }

        if (paintingData.pathsByArea == null || paintingData.pathsByArea.isEmpty()) {
            return;
        }

        this.reloading = reloading;
        this.drawIndex = 0;
        this.areaOrder.clear();
        if (this.finishedAreas == null || this.finishedAreas.equalsIgnoreCase("")) {
            for (int i = 0; i < AreaManager.getInstance().items.size(); i++) {
                this.areaOrder.add(AreaManager.getInstance().items.get(i).colorHex);
            }
        } else {
            String[] arr = this.finishedAreas.split(";");
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equalsIgnoreCase("")) {
                    continue;
                }
                this.areaOrder.add(arr[i]);
            }
        }

        // clear first
        if (this.paintingData.pathsByArea != null) {
            // Paints the remaining paths back to their fill colors first, so the reveal starts
            // from an uncolored page.
            canvas.setMatrix(scaleMatrix);
            for (Object entry : this.paintingData.pathsByArea.entrySet()) {
                String colorHex = entry.toString().split("=")[0];
                List<PaintPath> item = this.paintingData.pathsByArea.get(colorHex);
                if (item != null && item.size() > 0) {
                    for (int j = 0; j < item.size(); j++) {
                        labelPaint.setColor(Color.parseColor(item.get(j).fillColor));
                        canvas.drawPath(item.get(j).path, labelPaint);
                    }
                }
            }
        }

        // The divisor is the number of areas still in pathsByArea, and the check above makes it at
        // least 1.
        int size = this.paintingData.pathsByArea.size();
        // 5000 / 40 = 125 ms per area; 5000 / 20 = 250 is capped to 150, and 5000 / 5000 = 1 is
        // raised to 2.
        delayMs = totalDelayMs / size;
        if (delayMs < 2) {
            delayMs = 2;
        }
        if (delayMs > 150) {
            delayMs = 150;
        }

        handler.sendEmptyMessageDelayed(MSG_DRAW, delayMs);
    }
}
