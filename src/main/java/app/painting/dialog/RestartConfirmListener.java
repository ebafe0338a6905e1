/*
 * When a restart is confirmed, it deletes the stored painting through EventLogger, logs, closes
 * the dialog and opens PlayArea, so the item starts over.
 */
package app.painting.dialog;

import app.ui.listener.ActionCallback;
import app.util.EventLogger;

public class RestartConfirmListener implements ActionCallback {
    private final  PaintDialog dialog;

    @Override
    public  void onConfirm() {
        EventLogger.deletePainting(dialog.activity,dialog.itemId);
        EventLogger.logEvent("my_art_restart");
        dialog.dismiss();
        EventLogger.logEvent("pic_click", dialog.itemId);
        dialog.startPlayArea();
    }

    @Override
    public void onCancel() {
    }

    public RestartConfirmListener(PaintDialog dialog){
        this.dialog = dialog;
    }
}
