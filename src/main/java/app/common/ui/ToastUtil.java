package app.common.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of string resources, shown with the application context set at start-up.
 */
public class ToastUtil {

    public static Context context;

    /**
     * Does nothing until context is set, or when resId is null.
     */
    public static void showToast(Integer resId) {
        if (context != null && resId != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Integer resId) {
        showToast(resId);
    }
}
