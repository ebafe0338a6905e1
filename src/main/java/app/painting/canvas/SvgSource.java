/*
 * Collects the Path of every region in a PaintingData into one list and strokes all of them in
 * dark grey, 6 units wide, on whatever canvas it is given.
 */
package app.painting.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The line art of a picture: the outline of every region, drawn over the unpainted fills.
 */
public class SvgSource {

    public final List<Path> lines = new ArrayList<>();

    public SvgSource(PaintingData data) {
        // Keeps the same Path objects the data holds, so the outlines are those pathsByArea
        // contained at construction time.
        for (List<PaintingData.PaintPath> list : data.pathsByArea.values()) {
            for (PaintingData.PaintPath pp : list) {
                lines.add(pp.path);
            }
        }
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Width is in the canvas's current units; under render's scale of w/2500 it shrinks and
        // grows with the picture.
        paint.setStrokeWidth(6f);
        paint.setColor(Color.DKGRAY);
        for (Path path : lines) {
            canvas.drawPath(path, paint);
        }
    }
}
