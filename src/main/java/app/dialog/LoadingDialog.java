package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import kiss.hug.coloring.book.painting.R;

/**
 * Plain "loading" dialog: layout bg, whose text oc reads loading_and_wait.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Style ah sets the window look. Cancel behaviour is left at the Dialog default.
        super(context, R.style.ah);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg);
    }

    /**
     * Outcome of waiting for an ad to load behind this dialog.
     */
    public interface Listener {
        /**
         * Called when the awaited ad has loaded.
         */
        void onReady();

        void onFailed();

        /**
         * Called when the wait is given up.
         */
        void onCancel();
    }
}
