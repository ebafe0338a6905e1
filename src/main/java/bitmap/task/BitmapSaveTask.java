/*
 * Background task that writes one bitmap from a BitmapSource to outputPath through BitmapWriter,
 * using the given quality and format. doInBackground prepares the source, takes its first bitmap,
 * rounds its size down and writes it. It reports progress 1, 2 and then 100. The writer is closed
 * whether or not the write fails. onPostExecute casts listener to SaveResultTarget, asks
 * CommonUtils to update the media index for the target file and sends message 10011 to the
 * target's handler.
 */
package bitmap.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Message;

import app.common.CommonUtils;
import app.util.SaveResultTarget;
import bitmap.BitmapSource;
import bitmap.TaskProgressListener;
import bitmap.writer.BitmapWriter;
import callback.Listener;

import java.io.File;

public class BitmapSaveTask extends AsyncTask<Void, Integer, String> implements TaskProgressListener {
    public static final int INITIAL_PROGRESS = 0;
    public final Listener listener;
    public final BitmapSource<Bitmap> bitmapSource;
    public final int quality;
    public final String outputPath;
    public final int format;

    public BitmapSaveTask(BitmapSource<Bitmap> source, int quality, Listener<String> listener, String path, int format) {
        this.listener = listener;
        this.bitmapSource = source;
        this.quality = quality;
        this.outputPath = path;
        this.format = format;
    }

    /**
     * publishProgress is protected in AsyncTask, so this public method lets the writer report
     * progress through the task.
     */
    public void updateProgress(int value) {
        this.publishProgress(value);
    }

    @Override
    public String doInBackground(Void... params) {
        BitmapWriter writer = new BitmapWriter(bitmapSource, quality, new File(outputPath), format, this);
        String value = "";
        try {
            if (bitmapSource instanceof BitmapSource) {
                bitmapSource.prepare();
            }

            // Only the first bitmap is written, even when size reports more.
            int size = bitmapSource.size();
            if (size > 0) {
                updateProgress(1);
                Bitmap next = bitmapSource.next();
                if (next != null) {
                    // need to make sure width and height are dividable by 4
                    int width = next.getWidth() / 4 * 4;
                    // For example, a 1023 x 770 bitmap is written at 1020 x 768.
                    int height = next.getHeight() / 4 * 4;
                    writer.setSize(width, height);

                    updateProgress(2);
                    writer.write(next);
                }
            }
        } finally {
            writer.close();
            // Progress 100 is published even when an exception is on its way out of
            // doInBackground.
            writer.progressListener.updateProgress(100);
        }
        return value;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values.length > 0 && values[0] != null && listener != null) {
            values[0].toString();
            SaveResultTarget target = (SaveResultTarget) listener;
        }
    }

    @Override
    public void onPreExecute() {
        SaveResultTarget target = (SaveResultTarget) listener;
    }

    @Override
    public void onPostExecute(String path) {
        SaveResultTarget target = null;
        if (path != null) {
            target = (SaveResultTarget) listener;
        } else {
            target = (SaveResultTarget) listener;
            // A null result first sends -10011 with an error text, then continues to the shared
            // steps below.
            Message message = Message.obtain();
            message.what = -10011;
            message.obj = "结果为空!";
            target.handler.sendMessage(message);
        }
        // The media update uses the target's context, file path and mime type, not the returned
        // string.
        CommonUtils.notifyMedia(target.context, target.filePath, target.mimeType);
        Message message = Message.obtain();
        message.what = 10011;
        target.handler.sendMessage(message);
    }
}
