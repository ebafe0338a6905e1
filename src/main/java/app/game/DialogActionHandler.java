/*
 * Release callback that opens a new StoreDialog on the PlayArea every time it fires; unlike the
 * exit and hint handlers, it records no user action.
 */
package app.game;

import app.dialog.StoreDialog;
import app.touch.TouchScaleListener;
import com.calvofen.jesus.PlayArea;

public class DialogActionHandler implements TouchScaleListener.ReleaseCallback {
    public final PlayArea playArea;
    public DialogActionHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public void onRelease() {
        PlayArea area = this.playArea;
        StoreDialog storeDialog = new StoreDialog(area);
        storeDialog.show();
    }
}
