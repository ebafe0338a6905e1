/*
 * Renders a Drawable into a new ARGB_8888 bitmap of a given width, takes the height from the
 * drawable's intrinsic aspect ratio, and puts the drawable's old bounds back afterwards.
 */
package app.coloring.game.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    /**
     * Draws the drawable into a bitmap size px wide, keeping its aspect ratio.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Height is size*h/w computed in long, so the product can't overflow int. For example,
        // size 300 and an intrinsic 200x100 give 150. With no intrinsic size the bitmap is square,
        // and a very flat ratio is clamped to 1 px.
        int height = (w > 0 && h > 0) ? Math.max(1, (int) ((long) size * h / w)) : size;
        Bitmap bitmap = Bitmap.createBitmap(size, height, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, size, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }
}
