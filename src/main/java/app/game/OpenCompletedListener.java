/*
 * A dialog choice handler that leaves the PlayArea for the Completed screen. It ignores the choice
 * type and tag, turns off the ad switch, passes the item id as the "itemId" extra and finishes the
 * play screen.
 */
package app.game;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;

import app.dialog.BaseDialog;

import com.calvofen.jesus.Completed;
import com.calvofen.jesus.PlayArea;

public class OpenCompletedListener implements BaseDialog.OnChoiceListener {

    public final PlayArea playArea;

    @Override
    public void onChoice(int type, String dialogTag) {
        // The switch is turned off before the new activity starts.
        AdRunEnvironment.setAdSwitchEnable(false);
        Intent intent = new Intent(playArea, Completed.class);
        intent.putExtra("itemId", playArea.itemId);
        playArea.startActivity(intent);
        // finish comes after startActivity, so the play screen is closed once the Completed screen
        // has been launched.
        playArea.finish();
    }

    public OpenCompletedListener(PlayArea playArea) {
        super();
        this.playArea = playArea;
    }

}
