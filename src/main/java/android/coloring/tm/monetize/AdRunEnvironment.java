/*
 * Holds a process-wide ad switch that starts off and that callers read and set; delayReset turns
 * it on two seconds later through a Handler.
 */
package android.coloring.tm.monetize;

import android.os.Handler;

public class AdRunEnvironment {

    private static boolean adSwitchEnable = false;

    public static boolean adSwitchEnable() {
        return adSwitchEnable;
    }

    public static void setAdSwitchEnable(boolean enable) {
        adSwitchEnable = enable;
    }

    public static void delayReset() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setAdSwitchEnable(true);
            }
        }, 2 * 1000);
    }
}
