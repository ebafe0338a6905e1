package app.permissions.request;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import y.b0.c.m;

/**
 * Unlike the sibling callbacks, this one calls the task's onResult directly instead of posting it.
 */
public final class TaskResultCallback implements ActivityResultCallback {
    public final PermissionFragment owner;

    public TaskResultCallback(PermissionFragment permissionFragment) {
        this.owner = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PermissionFragment permissionFragment = this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        int ignored = PermissionFragment.classInit;
        m.g(permissionFragment, "this$0");
        // Nothing happens unless the fragment reports it can proceed.
        if (permissionFragment.canProceed()) {
            PermissionTask permissionTask = permissionFragment.task;
            if (permissionTask != null) {
                PermissionBundle permissionBundle = permissionFragment.pb;
                if (permissionBundle != null) {
                    // The task gets its own copy of the bundle's permissions, so changing it
                    // leaves the bundle untouched.
                    permissionTask.onResult(new ArrayList(permissionBundle.permissions));
                } else {
                    m.p("pb");
                    // Reached when pb was never set; throwing null raises a NullPointerException.
                    throw null;
                }
            } else {
                m.p("task");
                throw null;
            }
        }
    }
}
