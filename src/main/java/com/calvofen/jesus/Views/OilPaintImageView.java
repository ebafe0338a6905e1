/*
 * Hosts a PaintingDrawable and turns touches into painting, panning and zooming by editing the
 * drawable's transformMatrix, which maps the drawable's scaleMatrix space onto the screen. load
 * parses the picture data, builds the drawable on the main thread, passes on any listeners already
 * set, and fits the picture to the view. onSizeChanged fits it again once the size is known. Taps
 * are mapped back through the inverse of transformMatrix times scaleMatrix before they reach the
 * drawable, and animated moves interpolate the matrix values. Progress figures come from allPaths,
 * the flat list of every path in the loaded data.
 */
package com.calvofen.jesus.Views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.painting.canvas.AreaManager;
import app.painting.canvas.PaintingData;
import app.painting.canvas.PaintingData.AreaItem;
import app.painting.canvas.PaintingData.PaintPath;
import app.painting.canvas.PaintingDrawable;
import app.painting.canvas.SvgSource;
import app.ui.listener.AreaCallback;
import app.ui.listener.FinishCallback;
import app.ui.listener.LoadCallback;
import app.ui.listener.PointCallback;
import app.ui.listener.ProgressCallback;
import app.ui.listener.SelectionMarker;
import app.util.SaveResultTarget;
import bitmap.BitmapSource;
import bitmap.task.BitmapSaveTask;

import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;


/**
 * The paint view: shows a PaintingDrawable; a tap paints, a pinch zooms (up to 4x), a drag pans.
 */
public class OilPaintImageView extends AppCompatImageView {

    /**
     * Upper bound on the total on-screen scale for pinches and focusOnPoint; fitScale is the lower
     * bound.
     */
    private static final float MAX_SCALE = 4.0f;

    public PaintingDrawable paintingDrawable;
    public int previewWidth, previewHeight;
    public PreviewAnimation previewAnimator;

    /**
     * Every path of the loaded picture, across all areas. The progress counts run over it, and it
     * is empty until a load succeeds.
     */
    private final List<PaintPath> allPaths = new ArrayList<>();
    private AreaCallback areaListener;
    private ProgressCallback progressListener;
    private SelectionMarker scaleListener;
    private ValueAnimator animator;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public OilPaintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                paintAt(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (paintingDrawable != null) {
                    // Scroll distances are the finger's movement reversed, so they are negated to
                    // move the picture with the finger.
                    paintingDrawable.transformMatrix.postTranslate(-dx, -dy);
                    paintingDrawable.invalidateSelf();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (paintingDrawable != null) {
                    float scale = paintingDrawable.currentScale(paintingDrawable.transformMatrix);
                    // Clamps the resulting scale to fitScale..MAX_SCALE and turns it back into a
                    // factor. At scale 3.5 with a pinch factor of 1.5, the 5.25 is cut to 4, and
                    // the factor becomes 4 / 3.5, about 1.14.
                    float factor = Math.max(fitScale(), Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                    paintingDrawable.zoomBy(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event and the view always consumes it, so pinch and drag
        // updates come from the same event stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void paintAt(float x, float y) {
        if (paintingDrawable == null || paintingDrawable.preview) {
            return;
        }
        // On screen, scaleMatrix is applied first and transformMatrix after it. Inverting that
        // product takes the tap back into the drawable's base coordinates, and the product is
        // passed on with the mapped point.
        Matrix m = new Matrix(paintingDrawable.transformMatrix);
        m.preConcat(paintingDrawable.scaleMatrix);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        paintingDrawable.paintAtPoint(new PointF(p[0], p[1]), m);
    }

    /**
     * Parses the regions and shows them; cb gets -1 when the data can't be read, 0 otherwise, on
     * the main thread.
     */
    public void load(final InputStream in, final boolean preview, final String filledIds, final String pickColor, final LoadCallback cb) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    PaintingData data = PaintingData.parse(in);
                    allPaths.clear();
                    for (List<PaintPath> list : data.pathsByArea.values()) {
                        allPaths.addAll(list);
                    }
                    List<AreaItem> items = AreaManager.getInstance().items;
                    // In preview, with no areas listed yet, AreaManager's shared list gets one
                    // AreaItem per area key of the data, with its colorHex set to that key.
                    if (preview && items.isEmpty()) {
                        for (String color : data.pathsByArea.keySet()) {
                            AreaItem item = new AreaItem();
                            item.colorHex = color;
                            items.add(item);
                        }
                    }
                    paintingDrawable = new PaintingDrawable(getContext(), data, new SvgSource(data), preview, filledIds, pickColor);
                    // Listeners set on the view before load are handed to the new drawable here;
                    // the setters below do the same for a drawable that already exists.
                    paintingDrawable.areaListener = areaListener;
                    paintingDrawable.progressListener = progressListener;
                    setImageDrawable(paintingDrawable);
                    fit();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in parsing or setup reports -1 with the exception text and skips
                    // the success call.
                    cb.onResult(-1, String.valueOf(e));
                    return;
                }
                cb.onResult(0, "");
            }
        };
        // Parsing and drawable setup run in this task on the main thread, so the callback is also
        // delivered there. A call from another thread is posted rather than run inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        previewWidth = w;
        previewHeight = h;
        fit();
    }

    private float fitScale() {
        Drawable drawable = paintingDrawable;
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    private Matrix fitMatrix(int w, int h) {
        // Fit and centre: a 2000 x 2000 drawable in a 1080 x 1920 view gets s = min(0.54, 0.96) =
        // 0.54. It is drawn 1080 x 1080 and shifted down by (1920 - 1080) / 2 = 420.
        float s = Math.min((float) w / paintingDrawable.getIntrinsicWidth(), (float) h / paintingDrawable.getIntrinsicHeight());
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((w - paintingDrawable.getIntrinsicWidth() * s) / 2, (h - paintingDrawable.getIntrinsicHeight() * s) / 2);
        return m;
    }

    private void fit() {
        if (paintingDrawable != null && getWidth() > 0 && getHeight() > 0) {
            paintingDrawable.transformMatrix.set(fitMatrix(getWidth(), getHeight()));
            // A unit zoom about the origin keeps the matrix just set and sends it through the
            // drawable's zoom handling.
            paintingDrawable.zoomBy(1f, 1f, 0f, 0f);
        }
    }

    private void animateTo(Matrix target, final Runnable end) {
        final float[] from = new float[9];
        final float[] to = new float[9];
        paintingDrawable.transformMatrix.getValues(from);
        target.getValues(to);
        // A running animation is cancelled so that only the newest one keeps writing the matrix.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float fraction = (Float) a.getAnimatedValue();
                float[] v = new float[9];
                for (int i = 0; i < 9; i++) {
                    // Each of the nine matrix values moves linearly: a scale going from 0.54 to
                    // 1.62 is 1.08 at fraction 0.5.
                    v[i] = from[i] + (to[i] - from[i]) * fraction;
                }
                if (paintingDrawable != null) {
                    paintingDrawable.transformMatrix.setValues(v);
                    paintingDrawable.zoomBy(1f, 1f, 0f, 0f);
                }
            }
        });
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    /**
     * Zooms to a point in the 2500-unit space and centres it, then tells cb.
     */
    public void focusOnPoint(final PointCallback cb, final PointF point) {
        // The zoom is at least three times the fit scale, keeps a larger current zoom, and never
        // passes MAX_SCALE. With a fit of 0.54, a current 0.6 becomes 1.62 and a current 2.0 stays
        // 2.0.
        float scale = Math.min(MAX_SCALE, Math.max(paintingDrawable.currentScale(paintingDrawable.transformMatrix), fitScale() * 3));
        float[] p = {point.x, point.y};
        // The point goes through scaleMatrix first, matching how paintAt builds the screen
        // transform.
        paintingDrawable.scaleMatrix.mapPoints(p);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // The translation puts the scaled point at the view's centre: scale*p + (w/2 - p*scale) =
        // w/2.
        m.postTranslate(getWidth() / 2f - p[0] * scale, getHeight() / 2f - p[1] * scale);
        animateTo(m, new Runnable() {
            @Override
            public void run() {
                cb.onPointSelected(point);
            }
        });
    }

    /**
     * Zooms back out to the whole picture in a width x height view.
     */
    public class PreviewAnimation {
        public final int width, height;

        public PreviewAnimation(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void start() {
            if (paintingDrawable != null && width > 0 && height > 0) {
                animateTo(fitMatrix(width, height), null);
            }
        }
    }

    public void selectColor(String color) {
        paintingDrawable.drawAreas(color, true, 0, false, true);
    }

    /**
     * These accessors go straight to paintingDrawable and need a drawable that has already been
     * loaded.
     */
    public String getPickColor() {
        return paintingDrawable.selectedArea;
    }

    public String getFilledIds() {
        return paintingDrawable.paintedIds;
    }

    public void setFilledIds(String ids) {
        paintingDrawable.paintedIds = ids;
    }

    public String getAllSortColor() {
        return paintingDrawable.finishedAreas;
    }

    public void setAllSortColors(String colors) {
        paintingDrawable.finishedAreas = colors;
    }

    public void resetFill() {
        paintingDrawable.paintedIds = "";
        paintingDrawable.finishedAreas = "";
    }

    public int getAllPathCount() {
        return allPaths.size();
    }

    public int getPaintedPathCount() {
        // Without a drawable, ids stays null and the count is 0. Otherwise each path counts once
        // if the drawable reports its id as painted.
        String ids = paintingDrawable == null ? null : paintingDrawable.paintedIds;
        int count = 0;
        for (PaintPath pp : allPaths) {
            if (ids != null && paintingDrawable.isPainted(pp.id)) {
                count++;
            }
        }
        return count;
    }

    public int getColorPercent() {
        // Integer division rounds down: 37 of 120 paths gives 30. With no paths the result is 0
        // rather than a division by zero.
        return allPaths.isEmpty() ? 0 : getPaintedPathCount() * 100 / allPaths.size();
    }

    public int getColorsNotPaint() {
        // Counts distinct colours that still have at least one unpainted path; a colour whose
        // paths are all painted is left out.
        List<String> colors = new ArrayList<>();
        for (PaintPath pp : allPaths) {
            if (!paintingDrawable.isPainted(pp.id) && !colors.contains(pp.color)) {
                colors.add(pp.color);
            }
        }
        return colors.size();
    }

    public void setColorFinishedListener(AreaCallback listener) {
        areaListener = listener;
        if (paintingDrawable != null) {
            paintingDrawable.areaListener = listener;
        }
    }

    public void setPaintProgressListener(ProgressCallback listener) {
        progressListener = listener;
        if (paintingDrawable != null) {
            paintingDrawable.progressListener = listener;
        }
    }

    public void setImageViewScaleListener(SelectionMarker listener) {
        scaleListener = listener;
    }

    public void setAutoPlayListener(FinishCallback listener) {
        paintingDrawable.finishListener = listener;
    }

    public void startAutoPlay(boolean reloading) {
        paintingDrawable.startReveal(reloading);
    }

    public void setPlaying(boolean playing) {
        // Only a stop acts: it drops every pending callback and message on the drawable's handler.
        // Passing true does nothing here.
        if (!playing && paintingDrawable != null && paintingDrawable.handler != null) {
            paintingDrawable.handler.removeCallbacksAndMessages(null);
        }
    }

    public Drawable getMyDrawable() {
        return paintingDrawable.bitmapDrawable;
    }

    /**
     * Writes the picture as a 1080 px JPEG to artPath, then has BitmapSaveTask write the replay
     * frame (with the watermark if asked); the task reports 10011 / -10011 to handler.
     */
    public void saveArtwork(Application app, Handler handler, String itemId, String artPath, boolean watermark) {
        // Always scaled to 1080 x 1080, whatever the source's shape.
        Bitmap art = Bitmap.createScaledBitmap(paintingDrawable.bitmapDrawable.getBitmap(), 1080, 1080, true);
        try (FileOutputStream out = new FileOutputStream(artPath)) {
            art.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed JPEG write reports -10011, and no replay frame is made.
            handler.sendEmptyMessage(-10011);
            return;
        }
        // A mutable ARGB_8888 copy, so the watermark is drawn on the frame and not on the bitmap
        // just saved.
        final Bitmap frame = art.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark) {
            ArtworkFiles.drawWatermark(app, frame);
        }
        SaveResultTarget target = new SaveResultTarget();
        target.handler = handler;
        target.context = app;
        target.filePath = ArtworkFiles.getReplayPath(itemId);
        target.mimeType = "image/png";
        new BitmapSaveTask(new BitmapSource<Bitmap>() {
            @Override
            public void prepare() {
            }

            @Override
            public int size() {
                return 1;
            }

            @Override
            public Bitmap next() {
                return frame;
            }
        }, 10, target, target.filePath, 0).execute();
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
        }
        // The drawable is detached from the view before it is released, then nulled so that later
        // null checks skip it.
        setImageDrawable(null);
        if (paintingDrawable != null) {
            paintingDrawable.release();
            paintingDrawable = null;
        }
        allPaths.clear();
        areaListener = null;
        progressListener = null;
    }
}
