package app.ui.listener;

/**
 * Told how many paths were just painted.
 */
public interface ProgressCallback {
    void addProgress(int delta);
}
