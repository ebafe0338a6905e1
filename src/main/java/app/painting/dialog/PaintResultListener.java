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
        if (code == -1) {
            // loading failed, try again while retries are left
            dialog.loadPainting();
        } else {
            if (dialog.watermarkEnabled) {
                Handler handler = dialog.messageHandler;
                if (handler != null) {
                    // 6001 polls for the reward video.
                    handler.sendEmptyMessageDelayed(6001, 500);
                }
            }

            Handler handler = dialog.messageHandler;
            if (handler != null) {
                // 6002 starts auto-play whether or not the watermark is on.
                handler.sendEmptyMessageDelayed(6002, 500);
            }
        }
    }

    public PaintResultListener(PaintDialog dialog) {
        this.dialog = dialog;
    }
}
