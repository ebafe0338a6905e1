package app.permissions.request;

import androidx.activity.result.ActivityResultCallback;

import y.b0.c.m;

public final class ShowSettingsCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public ShowSettingsCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        Boolean bool = (Boolean) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // Queues a ShowSettingsTask with the delivered Boolean on the fragment's handler instead
        // of running it here.
        permissionFragment.handler.post(new CallbackRunnable(new ShowSettingsTask(permissionFragment, bool)));
    }
}
