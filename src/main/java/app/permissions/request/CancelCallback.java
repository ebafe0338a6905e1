package app.permissions.request;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import y.b0.c.m;

public final class CancelCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public CancelCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // CancelTask goes through the fragment's handler queue rather than running within this
        // result callback.
        permissionFragment.handler.post(new CallbackRunnable(new CancelTask(permissionFragment)));
    }
}
