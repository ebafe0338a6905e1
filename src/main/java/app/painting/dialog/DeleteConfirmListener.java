/*
 * Runs when deletion is confirmed: removes the stored painting through EventLogger, logs, toasts,
 * records tracker events, tells the caller's listener and then closes the dialog.
 */
package app.painting.dialog;

import android.widget.Toast;

import app.ui.listener.ActionCallback;
import app.util.EventLogger;
import app.tracking.EventTracker;

import kiss.hug.coloring.book.painting.R;

public class DeleteConfirmListener implements ActionCallback {
    private  final  PaintDialog dialog;

    @Override
    public void onConfirm() {
        EventLogger.deletePainting(this.dialog.activity, this.dialog.itemId);
        EventLogger.logEvent("my_art_delete");
        Toast.makeText(this.dialog.activity, R.string.delete_sucess,
                                Toast.LENGTH_SHORT).show();
                        EventTracker.getInstance().track(1);
                        EventTracker.getInstance().track(2);
                        EventTracker.getInstance().track(3);
                        // listener may be null, and the deletion has already happened either way.
                        if(this.dialog.listener != null) {
                            this.dialog.listener.onDelete();
                        }
                        // The close is delayed on a worker thread and comes back as message 0, so
                        // the dialog closes on the handler's thread.
                        new Thread(new DelayedDismissTask(dialog)).start();
    }

    @Override
    public void onCancel() {
    }

    public  DeleteConfirmListener(PaintDialog dialog){
                this.dialog = dialog;
            }
}
