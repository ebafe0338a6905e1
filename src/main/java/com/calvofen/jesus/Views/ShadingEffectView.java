/*
 * Draws a checkerboard of firstColor and secondColor in squares of unitWidth, clipped to a circle
 * of radius, or of half the smaller side when radius is 0 or less. When selected, the clip shrinks
 * by one unitWidth and a dark grey ring is drawn at the edge. The setters only store values, so a
 * caller must invalidate the view to see a change.
 */
package com.calvofen.jesus.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round checker of two colours in squares of unitWidth, with a ring when selected.
 */
public class ShadingEffectView extends View {
    public boolean isShowSelected;
    public int radius;
    public int unitWidth = 1;
    public int firstColor = Color.WHITE;
    public int secondColor = Color.LTGRAY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clip = new Path();

    public ShadingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setUnitWidth(int unitWidth) {
        // Kept at least 1 so that the drawing loops in onDraw always advance.
        this.unitWidth = Math.max(1, unitWidth);
    }

    public void setColors(int firstColor, int secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    public void setIsShowSelected(boolean selected) {
        this.isShowSelected = selected;
    }

    public int[] getColor() {
        return new int[]{firstColor, secondColor};
    }

    @Override
    public void onDraw(Canvas canvas) {
        int r = radius > 0 ? radius : Math.min(getWidth(), getHeight()) / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, isShowSelected ? r - unitWidth : r, Path.Direction.CW);
        canvas.clipPath(clip);
        paint.setStyle(Paint.Style.FILL);
        for (int y = 0; y * unitWidth < getHeight(); y++) {
            for (int x = 0; x * unitWidth < getWidth(); x++) {
                paint.setColor((x + y) % 2 == 0 ? firstColor : secondColor);
                canvas.drawRect(x * unitWidth, y * unitWidth, (x + 1) * unitWidth, (y + 1) * unitWidth, paint);
            }
        }
        // Restoring removes the clip so the ring can draw outside the checker. The paint is left
        // in stroke style, which the next draw resets to fill.
        canvas.restore();
        if (isShowSelected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unitWidth / 2f);
            paint.setColor(Color.DKGRAY);
            // The ring is half a unit wide and runs from r - unitWidth/2 to r. With unitWidth 8
            // and r 40, the checker stops at 32 and the ring covers 36 to 40.
            canvas.drawCircle(cx, cy, r - unitWidth / 4f, paint);
        }
    }
}
