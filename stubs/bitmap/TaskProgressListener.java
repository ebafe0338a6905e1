// Stand-in for the bitmap/video writer library's progress callback (not served).
package bitmap;

public interface TaskProgressListener {
    void updateProgress(int value);
}
