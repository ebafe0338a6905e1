/*
 * Callback receiving an integer code and a text comment as a result.
 */
package app.ui.listener;

public interface LoadCallback {
    void onResult(int code, String comment);
}
