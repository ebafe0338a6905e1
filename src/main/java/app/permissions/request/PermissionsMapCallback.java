package app.permissions.request;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import y.b0.c.m;

public final class PermissionsMapCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public PermissionsMapCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        Map map = (Map) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // The task is queued on the fragment's handler rather than run inside this callback, and
        // gets the map as delivered.
        permissionFragment.handler.post(new CallbackRunnable(new PermissionsMapTask(permissionFragment, map)));
    }
}
