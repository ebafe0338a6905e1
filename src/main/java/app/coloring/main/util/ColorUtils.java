package app.coloring.main.util;

import android.graphics.Color;

public class ColorUtils {

    /** True when the colour is dark enough to need light text on it. */
    public static boolean isDarkColor(int color) {
        // Weighted 0..255 luminance. Pure red gives about 76, so it counts as dark.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance < 128;
    }
}
