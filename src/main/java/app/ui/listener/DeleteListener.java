/*
 * Single callback method, onDelete, taking no arguments and returning nothing.
 */
package app.ui.listener;

public interface DeleteListener {
    void onDelete();
}
