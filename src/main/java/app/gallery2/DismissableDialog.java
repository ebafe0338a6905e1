package app.gallery2;

/**
 * A dialog DismissClickListener can close.
 */
public interface DismissableDialog {
    /**
     * Declaring only this lets the same listener close any kind of dialog.
     */
    void dismiss();
}
