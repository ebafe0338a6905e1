package app.permissions.request;

import java.util.List;

public interface PermissionTask {
    /**
     * TaskResultCallback passes a fresh list, so implementations may keep or change it.
     */
    void onResult(List<String> list);

    void finish();

    void request();
}
