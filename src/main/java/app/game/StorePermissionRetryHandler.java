package app.game;

import androidx.annotation.NonNull;

import app.common.ui.ToastUtil;
import app.util.EventLogger;
import app.permissions.listener.PermissionCallback;
import com.calvofen.jesus.Completed;

import java.util.List;

import kiss.hug.coloring.book.painting.R;

public class StorePermissionRetryHandler implements PermissionCallback {
    public final Completed completed;
    public StorePermissionRetryHandler(Completed completed) {
        this.completed = completed;
    }

    /**
     * On grant, storage is checked before the artwork is prepared. A failed check and a denial
     * show the same tip.
     */
    @Override
    public void onResult(boolean result, @NonNull List<String> grantedPermissions, @NonNull List<String> deniedPermissions) {
        Integer stringId = R.string.str_store_per_permission_denied_tips;
        if (result) {
            boolean storageGranted = EventLogger.checkStorage(this.completed, 0);
            if (!storageGranted) {
                ToastUtil.showToast(stringId);
                return;
            }
            Completed target = this.completed;
            // Reached only when the permission was granted and checkStorage passed.
            target.prepareArtwork(false);
            return;
        }

        ToastUtil.showToast(stringId);
    }
}
