// Stand-in for the bitmap/video writer library's encoder (not served): writes each frame it is
// given, scaled to the set size, to the output file as PNG.
package bitmap.writer;

import android.graphics.Bitmap;

import bitmap.BitmapSource;
import bitmap.TaskProgressListener;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapWriter {
    public final TaskProgressListener progressListener;
    private final File output;
    private int width, height;

    public BitmapWriter(BitmapSource<Bitmap> source, int quality, File output, int format, TaskProgressListener listener) {
        this.output = output;
        this.progressListener = listener;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void write(Bitmap frame) {
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        try (FileOutputStream os = new FileOutputStream(output)) {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
    }
}
