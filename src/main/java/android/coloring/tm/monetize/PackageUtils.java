/*
 * Reports whether the app's own process is at foreground importance by scanning ActivityManager's
 * list of running processes for the entry whose name equals the package name.
 */
package android.coloring.tm.monetize;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class PackageUtils {

    public static boolean isRussia;

    /**
     * True when the app's own process runs at foreground importance.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list, like a list with no matching entry, ends in false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process named exactly like the package matches, so a process whose name
                // adds a ':' suffix is never checked.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
