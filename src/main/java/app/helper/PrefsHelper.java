/*
 * Thin static wrappers over private-mode SharedPreferences. The typed getters and setters always
 * use the default file, while getPrefs and getPreferences accept another name. Writes use apply,
 * so a new value is visible in memory at once and saved to disk in the background.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in the preferences file "jesus_color_config" unless a name is given.
 */
public class PrefsHelper {

    public static final String PREFS_NAME = "jesus_color_config";

    public static SharedPreferences getPrefs(Context context, String name) {
        // A null name selects the default file, and within one process the same name always
        // returns the same SharedPreferences instance.
        return context.getSharedPreferences(name == null ? PREFS_NAME : name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return getPrefs(context, name);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context, null).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context, null).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context, null).getInt(key, defValue);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key is absent.
        return getPrefs(context, null).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context, null).edit().putString(key, value).apply();
    }

    /** Marks a one-time event as done, stored as "1" like the other flags. */
    public static void setFlag(Context context, String key) {
        // Flags are stored as strings, so they must be read with getString; getBoolean on a stored
        // String throws ClassCastException.
        putString(context, key, "1");
    }
}
