package app.game;

import androidx.annotation.NonNull;

import com.calvofen.jesus.Completed;

import java.util.List;

import app.util.EventLogger;
import app.common.ui.ToastUtil;
import com.permissionx.guolindev.callback.RequestCallback;
import kiss.hug.coloring.book.painting.R;

/**
 * Same behavior as StorePermissionResult: the denied tip shows unless both checks pass.
 */
public class StorePermissionResultAlt implements RequestCallback {

    public final Completed host;

    public StorePermissionResultAlt(Completed host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean gotAllPermissions, @NonNull List<String> allGrantedPermissions, @NonNull List<String> deniedPermissions) {
        Integer permissionDeniedTips = R.string.str_store_per_permission_denied_tips;
        if (gotAllPermissions) {
            // A failure here also shows the denied tip and skips artwork preparation.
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
