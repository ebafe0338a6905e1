/*
 * Base for dialogs built with the yk style that keep the Context they were created with. It also
 * declares two callback interfaces: one reports a choice with a pack id, the other a bare
 * confirmation.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import kiss.hug.coloring.book.painting.R;

public abstract class BaseDialog extends Dialog {//两个对话框接口
    public final Context context;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.yk);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface OnChoiceListener {
        void onChoice(int choice, String packId);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
