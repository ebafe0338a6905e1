/*
 * Draws a round swatch in brushColor whose selected look follows progress (0 to 1). select and
 * unselect animate progress over 200 ms, and onDraw shrinks the disc and, while progress is above
 * zero, adds a ring in the same colour.
 */
package com.calvofen.jesus.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.painting.dialog.ColorPickAnimatorListener;

/**
 * A palette cell: a disc in the brush colour; when selected a ring grows around it (progress 0..1).
 */
public class ColorPickView extends View {

    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int brushColor = Color.GRAY;

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushColor(int color) {
        brushColor = color;
        invalidate();
    }

    public void select() {
        animateTo(1f);
    }

    public void unselect() {
        animateTo(0f);
    }

    private void animateTo(float value) {
        // Starts from the current progress, so a reverse call made mid-animation continues from
        // where the swatch is.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, value).setDuration(200);
        animator.addUpdateListener(new ColorPickAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(brushColor);
        // The radius goes from 0.8r to 0.7r: in a 100 px view, 40 px at progress 0 and 35 px at 1.
        canvas.drawCircle(cx, cy, r * (0.8f - 0.1f * progress), paint);
        if (progress > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.08f);
            canvas.drawCircle(cx, cy, r * 0.92f, paint);
        }
    }
}
