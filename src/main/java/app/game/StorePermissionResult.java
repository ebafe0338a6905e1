/*
 * Handles the result of a storage permission request for a Completed screen. Artwork is prepared
 * only when the request reports every permission granted and EventLogger.isPermissionGranted also
 * agrees; every other path shows the same denied tip as a toast.
 */
package app.game;

import androidx.annotation.NonNull;

import com.calvofen.jesus.Completed;

import java.util.List;

import app.util.EventLogger;
import app.common.ui.ToastUtil;
import com.permissionx.guolindev.callback.RequestCallback;
import kiss.hug.coloring.book.painting.R;

public class StorePermissionResult implements RequestCallback {

    public final Completed host;

    public StorePermissionResult(Completed host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean gotAllPermissions, @NonNull List<String> allGrantedPermissions, @NonNull List<String> deniedPermissions) {
        Integer permissionDeniedTips = R.string.str_store_per_permission_denied_tips;
        if (gotAllPermissions) {
            // Even with every permission reported granted, a false from this second check is still
            // treated as a denial.
            if (!EventLogger.isPermissionGranted(host, 0)) {
                ToastUtil.show(permissionDeniedTips);
                return;
            }
            host.prepareArtwork(true);
        } else {
            ToastUtil.show(permissionDeniedTips);
        }
    }
}
