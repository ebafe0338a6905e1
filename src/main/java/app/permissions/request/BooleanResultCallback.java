package app.permissions.request;

import androidx.activity.result.ActivityResultCallback;

import y.b0.c.m;

public final class BooleanResultCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public BooleanResultCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        Boolean bool = (Boolean) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // Queues a BooleanTask with the delivered Boolean on the fragment's handler instead of
        // running it inside this callback.
        permissionFragment.handler.post(new CallbackRunnable(new BooleanTask(permissionFragment, bool)));
    }
}
