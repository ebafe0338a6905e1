/*
 * Waits 100 ms on its own thread, then posts message 0, which closes the dialog; nothing is posted
 * once dismiss has cleared the handler.
 */
package app.painting.dialog;

import android.os.Handler;

public final class DelayedDismissTask implements Runnable {
    private final PaintDialog dialog;
    @Override
    public final void run() {
        try {
            Thread.sleep(100L);
            Handler handler = dialog.messageHandler;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public DelayedDismissTask(PaintDialog dialog) {
        this.dialog = dialog;
    }
}
