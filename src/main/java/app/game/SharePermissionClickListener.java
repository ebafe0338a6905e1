package app.game;

import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.PermissionMediator;

import com.calvofen.jesus.Completed;

import java.util.Objects;

/**
 * Asks for the image permission that matches the OS level, then prepares the artwork on the
 * finished screen for sharing.
 */
public final class SharePermissionClickListener implements View.OnClickListener {

    public final Completed completed;

    /**
     * Each click starts a new request; this differs from the save listener only in its result
     * handler, StorePermissionResult.
     */
    @Override
    public final void onClick(View view) {
        Completed screen = this.completed;
        // A listener built with null fails here with NullPointerException, before any permission
        // is asked.
        Objects.requireNonNull(screen);
        // From API 33, READ_MEDIA_IMAGES takes the place of the storage permission for images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (new PermissionMediator(screen)).permissions("android.permission.READ_MEDIA_IMAGES").request(new StorePermissionResult(screen));
        } else {
            (new PermissionMediator(screen)).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new StorePermissionResult(screen));
        }

    }

    public SharePermissionClickListener(Completed completed) {
        super();
        this.completed = completed;
    }
}
