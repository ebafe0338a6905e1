/*
 * Callback with one method for confirming and one for cancelling.
 */
package app.ui.listener;

public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
