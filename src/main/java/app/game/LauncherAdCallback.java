/*
 * A confirm listener for a dialog that hands the confirm action to launcher.onDialogConfirmed.
 */
package app.game;

import app.dialog.BaseDialog;

import com.calvofen.jesus.Launcher;

public class LauncherAdCallback implements BaseDialog.OnConfirmListener {

    public final Launcher launcher;

    @Override
    public void onConfirm() {
        Launcher current = launcher;
        current.onDialogConfirmed();
    }

    public LauncherAdCallback(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
