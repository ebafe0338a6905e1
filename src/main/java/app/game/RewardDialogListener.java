/*
 * Carries the PlayArea into the reward dialog as its listener; it declares no methods of its own.
 */
package app.game;

import app.ui.listener.StateMarker;

import com.calvofen.jesus.PlayArea;

public class RewardDialogListener implements StateMarker {
    public final PlayArea playArea;

    public RewardDialogListener(PlayArea playArea) {
        this.playArea = playArea;
    }
}
