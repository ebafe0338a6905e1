/*
 * Single callback method, onFinish, taking no arguments and returning nothing.
 */
package app.ui.listener;

public interface FinishCallback {
    void onFinish();
}
