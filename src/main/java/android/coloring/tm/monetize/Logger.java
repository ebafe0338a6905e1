/*
 * Debug logging for the monetize package; d(String) writes non-empty messages at verbose level
 * under a fixed tag, and the other overloads do nothing.
 */
package android.coloring.tm.monetize;

import android.util.Log;

public class Logger {
    private static final String TAG = "NLog monetize";
    private static final boolean isDebug = true;

    public static void d(String str) {
        if (isDebug) {
            if (str == null) {
                return;
            }

            if (str.length() <= 0) {
                return;
            }

            Log.v(TAG, str);
        }
    }

    public static void d(int num) {
    }

    public static void d(String tag, String msg) {
    }

}
