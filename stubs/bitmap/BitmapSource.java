// Stand-in for the bitmap/video writer library's frame source (not served): the frames to write.
package bitmap;

public interface BitmapSource<T> {
    void prepare();

    int size();

    T next();
}
