package app.ui.listener;

/**
 * Told when every path of a colour is painted.
 */
public interface AreaCallback {
    void onFinished(String colorHex);
}
