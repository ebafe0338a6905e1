/*
 * Holds four built-in highlight palettes, each a light tint paired with white, and returns the
 * user's chosen pair from preferences. Falls back to the first preset when that choice is
 * incomplete.
 */
package app.painting.canvas;

import android.content.Context;

import app.helper.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset highlight palettes and the one chosen in the settings (p_first_color, p_second_color).
 */
public class PaletteManager {

    private static PaletteManager instance;

    public final List<Palette> palettes = new ArrayList<>();

    public static PaletteManager getInstance() {
        if (instance == null) {
            instance = new PaletteManager();
        }
        return instance;
    }

    private PaletteManager() {
        palettes.add(new Palette("#d9d9d9", "#ffffff"));
        palettes.add(new Palette("#c7e6ff", "#ffffff"));
        palettes.add(new Palette("#ffd6e0", "#ffffff"));
        palettes.add(new Palette("#d6f5d6", "#ffffff"));
    }

    public Palette loadPalette(Context context) {
        String first = PrefsHelper.getString(context, "p_first_color");
        String second = PrefsHelper.getString(context, "p_second_color");
        // Both keys must be stored; if either is missing the first preset is returned whole, never
        // a mix of a stored and a default colour.
        if (first == null || second == null) {
            return palettes.get(0);
        }
        // A new Palette on each call, so editing the result leaves the presets unchanged.
        return new Palette(first, second);
    }
}
