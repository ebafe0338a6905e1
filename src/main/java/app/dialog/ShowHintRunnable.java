/*
 * Runnable that calls CommonUtils.showHint on the target view with 2500; the dialog argument is
 * not stored.
 */
package app.dialog;

import android.view.View;

import app.common.CommonUtils;

public class ShowHintRunnable implements Runnable {
    public final View target;

    public ShowHintRunnable(PolicyDialog dialog, View target) {
        this.target = target;
    }

    @Override
    public void run() {
        CommonUtils.showHint(target, 2500);
    }
}
