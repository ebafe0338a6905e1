package app.painting.dialog;

import android.os.Handler;

import app.ui.listener.LoadCallback;

/**
 * Callback for a load started by PaintDialog.loadPainting. A failed load triggers another load
 * attempt; any other result posts delayed messages to the dialog's handler.
 */
public final class PaintResultListener implements LoadCallback {
   private final  PaintDialog dialog;

    @Override
    public final void onResult(int code, String msg) {
        // 0xffffffff is -1 as an int, so only a result code of -1 counts as a failure.
        if (code == 0xffffffff) {
            // loading failed, try again while retries are left
            dialog.loadPainting();
        } else {
            if (dialog.watermarkEnabled) {
                Handler handler = dialog.messageHandler;
                if (handler != null) {
                    // 0x1771 is 6001, which polls for the reward video.
                    handler.sendEmptyMessageDelayed(0x1771, 500);
                }
            }

            Handler handler = dialog.messageHandler;
            if (handler != null) {
                // 0x1772 is 6002, which starts auto-play whether or not the watermark is on.
                handler.sendEmptyMessageDelayed(0x1772, 500);
            }
        }
    }

    public PaintResultListener(PaintDialog dialog) {
        this.dialog = dialog;
    }
}
