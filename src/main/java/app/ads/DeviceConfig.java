/*
 * Process-wide static settings with defaults, plus a check on the API level.
 */
package app.ads;

import android.os.Build;

public class DeviceConfig {
    public static int minSdkLevel = 29;
    public static int sdkCounter;
    public static int cornerRadius = 10;
    public static boolean largeScreen;
    public static int gridColumns = 2;
    public static boolean adjustBottomMargins;
    public static boolean sdkFlagF;
    public static int sdkVersion;

    /**
     * True only for API level 26 and above; for example, 25 gives false and 26 gives true.
     */
    public static boolean isAboveAndroidN() {
        return Build.VERSION.SDK_INT > 25;
    }
}
