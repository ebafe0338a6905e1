/*
 * Gathers static helpers used across screens: thin aliases that forward analytics events to
 * AnalyticsHub, asset, permission and version lookups, deletion of a picture's saved art, and a
 * polling loop that waits for a reward ad behind a loading dialog. The only mutable state is
 * lastClickTime, read and written by isFastClick. Many methods just forward to one other method
 * here or in CommonUtils, so several names lead to the same behaviour.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHub;
import app.common.CommonUtils;
import app.dialog.LoadingDialog;
import app.monetize.AdManager;
import app.painting.dialog.PaintDialog;
import app.tracking.EventTracker;
import app.ui.listener.DeleteListener;

import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Analytics events (forwarded to AnalyticsHub) and the small helpers the screens share.
 */
public class EventLogger {

    /**
     * Elapsed-realtime milliseconds of the last isFastClick call; zero until the first call.
     */
    public static long lastClickTime;

    public static void logEvent(String event) {
        // One-argument events go to sendEvent; the two-argument overload below goes to logEvent,
        // and every alias that follows ends in one of these two.
        AnalyticsHub.INSTANCE.sendEvent(event);
    }

    public static void logEvent(String event, String value) {
        AnalyticsHub.INSTANCE.logEvent(event, value);
    }

    public static void log(String event) {
        logEvent(event);
    }

    public static void log(String event, String value) {
        logEvent(event, value);
    }

    public static void logEventName(String event) {
        logEvent(event);
    }

    public static void logAction(String event) {
        logEvent(event);
    }

    public static void logMessage(String event, String value) {
        logEvent(event, value);
    }

    public static void logValue(String event, String value) {
        logEvent(event, value);
    }

    public static void logEventWithValue(String event, String value) {
        logEvent(event, value);
    }

    public static void logItemEvent(String event, String value) {
        logEvent(event, value);
    }

    /** The value left-padded with zeros to width characters. */
    public static String formatValue(String value, int width) {
        // value must not be null; a value already width characters or longer comes back unchanged,
        // and formatValue("7", 3) gives "007".
        StringBuilder padded = new StringBuilder(value);
        while (padded.length() < width) {
            padded.insert(0, '0');
        }
        return padded.toString();
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /** Marks a page of the main screen for refresh. */
    public static void refreshTab(int tab) {
        // EventTracker.refresh only adds the key to its mark set, so marking a page twice has the
        // same effect as once.
        EventTracker.getInstance().refresh(tab);
    }

    // ---- device helpers ----

    public static Bitmap loadAssetBitmap(Context context, String path) {
        // try-with-resources closes the stream even when decoding fails; a missing asset returns
        // null, and decodeStream also gives null for bytes it cannot decode.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, String path) {
        return loadAssetBitmap(context, path);
    }

    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static boolean isTablet(Context context) {
        // 600 dp of smallest width is the threshold Android's sw600dp resource qualifier uses for
        // tablets.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the permission for saving pictures is granted. */
    public static boolean hasStoragePermission(Context context, int type) {
        // From API 33 on, read access to images is checked; earlier versions check write access to
        // external storage.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStorage(Context context, int type) {
        return hasStoragePermission(context, type);
    }

    public static boolean isPermissionGranted(Context context, int type) {
        return hasStoragePermission(context, type);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string instead of an exception when the package cannot be looked up.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** True for a click within 500 ms of the previous one. */
    public static boolean isFastClick() {
        // elapsedRealtime keeps counting during sleep and ignores wall-clock changes, so the gap
        // between taps is measured steadily.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Updated on every call, fast or not: calls at 1000, 1300 and 1700 ms return false, true,
        // true, and one at 2300 ms returns false.
        lastClickTime = now;
        return fast;
    }

    /** Deletes the contents of a folder. */
    public static void clearDir(File dir) {
        // listFiles gives null for a non-directory or a read error, and then nothing is deleted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete removes only an empty
                // directory; the folder passed in is emptied but kept.
                clearDir(file);
            }
            file.delete();
        }
    }

    /** Opens the promoted app when installed, else its link. */
    public static void openPromoLink(Activity activity, String tag, String packageName, String url) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch intent means the package is not installed or has no launcher activity, so the
        // link is opened in a viewer instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        activity.startActivity(intent);
    }

    // ---- saved art ----

    /** Deletes the painting of a picture: its progress record, artwork, thumbnail and replay file. */
    public static void deletePainting(Context context, String itemId) {
        // The progress record goes first, then the artwork, thumbnail and replay files;
        // File.delete on a missing file returns false rather than throwing.
        ObjectBoxUtils.deletePaintingItem(itemId);
        new File(CommonUtils.getArtworkPath(context, itemId)).delete();
        new File(CommonUtils.getThumbPath(context, itemId)).delete();
        new File(ArtworkFiles.getReplayPath(itemId)).delete();
    }

    /** A newer version of the picture replaces the unpacked data; the old painting is dropped. */
    public static void updateArtwork(Context context, String itemId) {
        deletePainting(context, itemId);
        // Empties the item's unpacked data folder under the data root; the folder itself stays.
        clearDir(new File(CommonUtils.getDataRootPath(context), itemId));
    }

    public static void showArtworkDialog(Activity activity, String itemId, boolean completed, DeleteListener listener) {
        // Both this and openItemDetail open the same PaintDialog.
        new PaintDialog(activity, itemId, completed, listener).show();
    }

    public static void openItemDetail(Activity activity, String itemId, boolean completed, DeleteListener listener) {
        showArtworkDialog(activity, itemId, completed, listener);
    }

    // ---- waiting for a reward ad ----

    /**
     * Shows the loading dialog while the reward ad loads, for up to 8 s: ready when it loaded,
     * failed when time ran out, cancel when the user closed the dialog.
     */
    public static void showVideoLoadDialog(Activity activity, final String adUnitId, final LoadingDialog.Listener listener) {
        final LoadingDialog dialog = new LoadingDialog(activity);
        // Main looper, so the readiness checks and the dialog calls run on the UI thread whatever
        // thread the caller is on.
        final Handler handler = new Handler(Looper.getMainLooper());
        // uptimeMillis is the clock Handler uses; the deadline is 8000 ms from now.
        final long end = SystemClock.uptimeMillis() + 8000L;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Removes pending polls so neither onReady nor onFailed follows a cancel.
                handler.removeCallbacksAndMessages(null);
                listener.onCancel();
            }
        });
        // The load starts before the first check, so an ad already cached can be ready on the very
        // first poll.
        AdManager.preloadRewardAd(activity, adUnitId);
        dialog.show();
        // The first check runs at once and then every 500 ms, so about 17 checks fit before
        // onFailed at the deadline.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Readiness is tested before the deadline, so an ad that turns ready on the last
                // poll still yields onReady.
                if (AdManager.isRewardReady(adUnitId)) {
                    dialog.dismiss();
                    listener.onReady();
                } else if (SystemClock.uptimeMillis() >= end) {
                    dialog.dismiss();
                    listener.onFailed();
                } else {
                    handler.postDelayed(this, 500L);
                }
            }
        });
    }

    public static void showVideoTipDialog(Activity activity, String adUnitId, LoadingDialog.Listener listener) {
        showVideoLoadDialog(activity, adUnitId, listener);
    }
}
