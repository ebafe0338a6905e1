package app.util;

import android.content.Context;
import android.os.Handler;

import callback.Listener;

/**
 * Where BitmapSaveTask reports: the handler gets 10011 (or -10011), the file is passed to the
 * media scanner with mimeType.
 */
public class SaveResultTarget implements Listener<String> {
    /**
     * The caller sets all four fields before handing the target to the save task; nothing here
     * checks them.
     */
    public Handler handler;
    public Context context;
    public String filePath;
    public String mimeType;
}
