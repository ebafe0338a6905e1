/*
 * Confirm callback for the settings dialog that passes the activity's cache directory to
 * EventLogger.clearDir; cancel does nothing.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import java.io.File;

import app.ui.listener.ActionCallback;
import app.util.EventLogger;

public class CacheClearer implements ActionCallback {
    public final SettingsDialog owner;

    public CacheClearer(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Context context = owner.activity;
        try {
            File file = context.getCacheDir();
            // The clear is skipped when getCacheDir returns null or a path that is not a
            // directory.
            if (file != null && file.isDirectory()) {
                EventLogger.clearDir(file);
            }
        } catch (Exception e) {
            Log.w("browser", "Error clearing cache");
        }
    }

    @Override
    public void onCancel() {
    }
}
