package app.permissions.listener;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Callback that receives the outcome of a permission request.
 */
public interface PermissionCallback extends RequestCallback {

  /**
   * @param isAllPermissionGranted Indicates whether or not all requested permissions are granted.
   * @param permissionGranted      A list of runtime permission names that are granted.
   * @param permissionDenied       A list of runtime permission names that are denied.
   */
  void onResult(
      boolean isAllPermissionGranted,
      @NonNull List<String> permissionGranted,
      @NonNull List<String> permissionDenied
    );
}
