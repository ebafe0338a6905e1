package com.calvofen.jesus.item;

/**
 * EventBus command for the artwork dialog: 4 saves, 5 saves and shares.
 */
public class DataResponseEvent {

    /**
     * Final, so a subscriber cannot change a command once it is posted.
     */
    public final int cmd;

    public DataResponseEvent(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
