/*
 * Static helpers used across the app. They draw on SharedPreferences, on files under the app's
 * files directory and on the user-asset counts kept by ObjectBoxUtils. Most preference access goes
 * through prefs, which prefers the sharedPreferences field and falls back to PrefsHelper's default
 * file while the field is null. Each picture keeps its data in its own folder under a data root,
 * and every per-item path getter creates that folder as a side effect. The remaining methods are
 * thin wrappers: logging, counts as text, dp conversion, vibration, ad timing, dialog cleanup and
 * view effects.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.helper.PrefsHelper;
import app.monetize.AdManager;
import app.notification.NotificationConfig;
import app.notification.SampleNotification;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * App-wide helpers: picture files, purchase state, counts, small view effects.
 */
public class CommonUtils {

    /**
     * Log tag used by log and by its two aliases below.
     */
    public static final String TAG = "ColoringBook";

    /** The preferences file, set by AppInitTask. */
    public static SharedPreferences sharedPreferences;

    /** The progress dialog Completed shows after an app switch. */
    public static Dialog progressDialog;

    /**
     * Values written while the field is still null go to the default file, so they are read back
     * after start-up only if the field is set to that same file.
     */
    public static SharedPreferences prefs(Context context) {
        return sharedPreferences != null ? sharedPreferences : PrefsHelper.getPrefs(context, null);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Alias of log, with the same tag and the same debug level.
     */
    public static void logTag(String msg) {
        log(msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    // ---- purchase state (VIP removes ads and gives free tools) ----

    public static boolean isVip(Context context) {
        // Key sp:vip defaults to false, and setVip is the only writer in this class, which stores
        // true.
        return prefs(context).getBoolean("sp:vip", false);
    }

    /**
     * Ad-free status is the same flag as VIP.
     */
    public static boolean isAdFree(Context context) {
        return isVip(context);
    }

    /**
     * apply updates the in-memory value at once, so isVip sees true immediately, and writes to
     * disk in the background.
     */
    public static void setVip(Context context) {
        prefs(context).edit().putBoolean("sp:vip", true).apply();
    }

    /**
     * Alias of setVip, like updateVipState below.
     */
    public static void grantVip(Context context) {
        setVip(context);
    }

    public static void updateVipState(Context context) {
        setVip(context);
    }

    /**
     * Each item has its own key, sp:unlock: followed by the id, so an id that was never saved
     * reads false.
     */
    public static boolean isItemUnlocked(Context context, String itemId) {
        return prefs(context).getBoolean("sp:unlock:" + itemId, false);
    }

    public static void saveUnlockedItem(Context context, String itemId) {
        prefs(context).edit().putBoolean("sp:unlock:" + itemId, true).apply();
    }

    public static boolean hasRated(Context context) {
        // Reads PrefsHelper's default file directly rather than prefs, so the sharedPreferences
        // field has no effect on this flag.
        return PrefsHelper.getBoolean(context, "p_is_rated_us", false);
    }

    /**
     * Returns a stable per-install id: the first call stores a random UUID, and every later call
     * reads it back from the same key.
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("sp:user:id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("sp:user:id", id).apply();
        }
        return id;
    }

    // ---- picture files: <data root>/<itemId>/ holds the unzipped data, the thumbnail and the artwork ----

    public static String getDataRootPath(Context context) {
        // Returns a path only; the data folder is created by itemDir, because mkdirs also makes
        // missing parents.
        return new File(context.getFilesDir(), "data").getPath();
    }

    public static String itemDir(Context context, String itemId) {
        File dir = new File(getDataRootPath(context), itemId);
        // Runs on every call so the folder exists before any file under it is opened. The result
        // is ignored, since mkdirs returns false when the folder already exists.
        dir.mkdirs();
        return dir.getPath();
    }

    /** The palette file (JSON array of colours) of a picture. */
    public static String getPalettePath(Context context, String itemId) {
        // Like the other per-item getters, this goes through itemDir, so asking for a path creates
        // the item folder.
        return new File(itemDir(context, itemId), "palette.json").getPath();
    }

    /** The regions file of a picture. */
    public static String getJsonPath(Context context, String itemId) {
        return new File(itemDir(context, itemId), "map.json").getPath();
    }

    /** The finished artwork, 1080 px JPEG. */
    public static String getArtworkPath(Context context, String itemId) {
        return new File(itemDir(context, itemId), "artwork.jpg").getPath();
    }

    /** The gallery thumbnail of a painted picture. */
    public static String getThumbPath(Context context, String itemId) {
        return new File(itemDir(context, itemId), "thumb.jpg").getPath();
    }

    public static String getItemPath(Context context, String itemId) {
        // The item path is the thumbnail path.
        return getThumbPath(context, itemId);
    }

    /** Writes the replay file of a picture from its artwork image. */
    public static void createThumbnail(Context context, String artPath, String itemId) {
        // decodeFile returns null for a missing or undecodable file, and in that case nothing is
        // written.
        Bitmap art = BitmapFactory.decodeFile(artPath);
        if (art == null) {
            return;
        }
        // The target path comes from ArtworkFiles, not from the item folder. The image is written
        // as PNG, a lossless format for which the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(ArtworkFiles.getReplayPath(itemId))) {
            art.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycled once the stream is closed, whether or not the write succeeded.
        art.recycle();
    }

    /**
     * Extracts each entry of the zip stream under dir and returns true when the whole stream was
     * read. The first IOException returns false and can leave earlier entries on disk. Closing the
     * zip stream also closes inputStream.
     */
    public static boolean unzipData(Context context, InputStream inputStream, String dir) {
        try (ZipInputStream zip = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates parent folders for entries in nested paths even when no directory entry
                // came before them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // zip.read returns -1 at the end of the current entry, so this loop copies
                    // exactly one entry.
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static InputStream openJsonStream(Context context, String path) {
        try {
            // Returns null instead of throwing when the file can't be opened, so callers must
            // check for null.
            return new FileInputStream(path);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readStream(InputStream in) throws IOException {
        // try-with-resources closes the stream it was given, so the caller hands over ownership of
        // in.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decodes only after every byte is collected, so a multi-byte UTF-8 character split
            // across two buffer reads still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The text of a file, "" when it cannot be read. */
    public static String readFileText(String path) {
        try {
            return readStream(new FileInputStream(path));
        } catch (IOException e) {
            // A missing file and an unreadable file both give "", so an empty result can't be told
            // apart from an empty file.
            return "";
        }
    }

    /** A file saved with saveToFile, or null. */
    public static String readFile(Context context, String name) {
        try {
            // Reads from the same files directory that saveToFile writes to, so the two share the
            // name.
            return readStream(new FileInputStream(new File(context.getFilesDir(), name)));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readAsset(Context context, String path) {
        try {
            // path is relative to the assets root; a missing asset gives null.
            return readStream(context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveToFile(Context context, String name, String text) {
        // Replaces any existing file with the UTF-8 text; a failure is only logged.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String dir, String name) {
        // The result of delete is ignored, so a missing file is not an error.
        new File(dir, name).delete();
    }

    public static void notifyMedia(Context context, String path, String mimeType) {
        // With a null callback the scan runs in the background and nothing is notified when it
        // ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }

    public static void loadImage(Context context, View owner, Uri uri, ImageView target) {
        // Glide.with(View) ties the request to the lifecycle of the view's host, so the load stops
        // when that host is destroyed.
        Glide.with(owner).load(uri).into(target);
    }

    public static void loadImage(Context context, View owner, String itemId, String url, ImageView target, RequestListener<Drawable> listener) {
        // Loads by URL only; the listener receives Glide's success and failure callbacks for this
        // request.
        Glide.with(owner).load(url).listener(listener).into(target);
    }

    // ---- screen and counts ----

    public static int getScreenWidth(Context context) {
        // Width in px of the current display metrics, so it changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75 + 0.5 = 14.25, which gives 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getHintCountText(Context context) {
        // Reads the hint count from the user-assets record each time it is called, so the text is
        // always current.
        return String.valueOf(ObjectBoxUtils.getUserAssets().getHint());
    }

    public static String getHintText(Context context) {
        return getHintCountText(context);
    }

    public static String getBucketCountText(Context context) {
        return String.valueOf(ObjectBoxUtils.getUserAssets().getBucket());
    }

    public static String getBucketText(Context context) {
        return getBucketCountText(context);
    }

    /**
     * The coin text shows the bucket count.
     */
    public static String getCoinText(Context context) {
        return getBucketCountText(context);
    }

    /**
     * Label-group key "0".."39" of a region size: big regions get low keys (labels shown at the
     * start zoom), small ones high keys (shown when zoomed in).
     */
    public static String toColorKey(float size) {
        // Truncates 300/size and caps the result at 39. Size 10 gives 30, size 300 or more gives
        // 0, and size 5 gives 60, which is capped to 39. Sizes below 1 count as 1.
        return String.valueOf(Math.min(39, (int) (300f / Math.max(size, 1f))));
    }

    public static String toText(float size) {
        return toColorKey(size);
    }

    // ---- device and ads ----

    /** Vibrates for ms when the vibration setting is on. */
    public static void vibrate(Context context, long ms) {
        // Defaults to true, so vibration stays on until the settings switch turns it off.
        if (!PrefsHelper.getBoolean(context, "p_vibrator_open", true)) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect needs API 26; older devices take the plain duration overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(ms);
        }
    }

    /** Starts the interval before the next interstitial. */
    public static void recordAdEvent() {
        // Stores the current wall-clock time in AdManager's shared static field.
        AdManager.lastAdTime = System.currentTimeMillis();
    }

    public static boolean isAppActivity(Activity activity) {
        // True only for an activity whose class lies under the app's own package prefix; null
        // gives false.
        return activity != null && activity.getClass().getName().startsWith("com.calvofen.jesus.");
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call can't dismiss a stale
        // dialog and the field no longer holds its context.
        progressDialog = null;
    }

    public static NotificationConfig getNotificationConfig(String title, String text) {
        return new SampleNotification(title, text);
    }

    // ---- view effects ----

    /** A repeating pulse that draws the eye to a view, one beat every ms. */
    public static void startPulseAnimation(View view, int ms) {
        if (view == null) {
            return;
        }
        // Each beat scales both axes from 1 up to 1.08 and back. The keyframes are evenly spaced,
        // so with ms 1000 the peak comes at 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 1f));
        animator.setDuration(ms);
        // Repeats until cancelled, and this method keeps no reference to the animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public static void showHint(View view, int ms) {
        // Alias of startPulseAnimation.
        startPulseAnimation(view, ms);
    }

    /** Ignores clicks on the view for ms; a null view is skipped. */
    public static void disableClickFor(final View view, int ms) {
        if (view == null) {
            return;
        }
        // disabled, not only unclickable: a touch listener on the view gets no events either
        view.setEnabled(false);
        // Runs on the view's UI thread after ms. When two calls overlap, each posts its own
        // re-enable, so the earlier one to fire enables the view again.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, ms);
    }
}
