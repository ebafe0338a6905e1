package app.permissions.request;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import y.b0.c.m;

public final class ShowRationaleCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public ShowRationaleCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // ShowRationaleTask is queued on the fragment's handler, so it does not run inside the
        // result delivery itself.
        permissionFragment.handler.post(new CallbackRunnable(new ShowRationaleTask(permissionFragment)));
    }
}
