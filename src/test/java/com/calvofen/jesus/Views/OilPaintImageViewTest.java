/*
 * Tests OilPaintImageView outside any activity. Each test unpacks a picture's data.zip from the
 * assets into memory, fills the AreaManager palette from palette.json, loads map.json and lays the
 * view out at 1000 px. The static tap maps a picture point through the drawable's matrices and
 * sends a down and an up; CompletedTest uses it too. pinch builds two-finger events, with which
 * the zoom is checked to stop at a scale of 4.
 */
package com.calvofen.jesus.Views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.painting.canvas.AreaManager;
import app.painting.canvas.PaintingData.AreaItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OilPaintImageViewTest {

    final Context ctx = RuntimeEnvironment.getApplication();

    Map<String, byte[]> unzip(String id) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        // Each entry is read into memory under its name in the zip.
        try (ZipInputStream z = new ZipInputStream(ctx.getAssets().open("items/" + id + "/data.zip"))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // read returns -1 at the end of each entry, which ends the inner loop.
                for (int n; (n = z.read(b)) > 0; ) out.write(b, 0, n);
                files.put(e.getName(), out.toByteArray());
            }
        }
        return files;
    }

    /** Opens a picture as PlayArea does: palette into AreaManager, then load(..., false, ...). */
    OilPaintImageView open(String id) throws Exception {
        Map<String, byte[]> f = unzip(id);
        // Clearing the instance makes getInstance build a fresh manager, so no palette is left
        // over from an earlier test.
        AreaManager.instance = null;
        JSONArray arr = new JSONArray(new String(f.get("palette.json"), "UTF-8"));
        for (int i = 0; i < arr.length(); i++) {
            AreaItem a = new AreaItem();
            // Indexes start at 1.
            a.index = i + 1;
            // Each colour is lower-cased and given a leading '#'.
            a.colorHex = "#" + arr.getString(i).toLowerCase();
            AreaManager.getInstance().items.add(a);
            // The same item object goes into both lists.
            AreaManager.getInstance().originalItems.add(a);
        }
        OilPaintImageView v = new OilPaintImageView(ctx, null);
        // Starts at 99, so the assertion below shows that the callback ran and passed 0.
        int[] code = {99};
        v.load(new ByteArrayInputStream(f.get("map.json")), false, "", "", (c, m) -> code[0] = c);
        assertEquals(0, code[0]);
        // A raw 1000 has zero mode bits, which makes it an UNSPECIFIED measure spec of size 1000;
        // layout then fixes the bounds at 1000×1000.
        v.measure(1000, 1000);
        v.layout(0, 0, 1000, 1000);
        v.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        return v;
    }

    /** Taps the view at a point of the picture (2500-unit space). */
    public static void tap(OilPaintImageView v, float x, float y) {
        // The same mapping as PlayAreaTest.viewPoint: scaleMatrix first, then transformMatrix,
        // applied to a copy.
        Matrix m = new Matrix(v.paintingDrawable.transformMatrix);
        m.preConcat(v.paintingDrawable.scaleMatrix);
        float[] p = {x, y};
        m.mapPoints(p);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p[0], p[1], 0));
    }

    MotionEvent pinch(long t, int action, float x0, float x1) {
        // Two pointers, ids 0 and 1, both fingers on the row y=500, with only the x positions
        // varying.
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = i == 0 ? x0 : x1;
            pc[i].y = 500;
            pc[i].pressure = 1;
            pc[i].size = 1;
        }
        // The arguments after the coordinates are meta state, button state, x and y precision of
        // 1, device, edge flags, source and flags.
        return MotionEvent.obtain(t, t, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomStopsAtFour() throws Exception {
        OilPaintImageView v = open("1002");
        // Each of the three rounds spreads the fingers from 100 px apart to 900 px apart, nine
        // times the gap, so without a limit the scale would go far above 4.
        for (int k = 0; k < 3; k++) {
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 450, 500, 0));
            // The pointer index 1 is shifted into the action, so this event brings down the second
            // finger.
            v.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 450, 550));
            for (int j = 1; j <= 10; j++) {
                // At each of ten steps the fingers move 40 px further apart on each side, from
                // 450/550 to 50/950.
                v.dispatchTouchEvent(pinch(t + j * 10, MotionEvent.ACTION_MOVE, 450 - j * 40, 550 + j * 40));
            }
            v.dispatchTouchEvent(pinch(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 950));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 50, 500, 0));
        }
        // After three rounds the scale must sit at 4, within 0.001.
        assertEquals(4f, v.paintingDrawable.currentScale(v.paintingDrawable.transformMatrix), 0.001f);
        // A draw at the largest scale must not throw.
        v.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
    }
}
