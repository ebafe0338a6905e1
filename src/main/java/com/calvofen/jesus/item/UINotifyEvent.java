package com.calvofen.jesus.item;

/**
 * EventBus message asking the main screen to refresh; code tells the source (0 Completed, 2 finished painting).
 */
public class UINotifyEvent {

    /**
     * Final, so every subscriber sees the code exactly as it was posted.
     */
    public final int code;

    public UINotifyEvent(int code) {
        this.code = code;
    }
}
