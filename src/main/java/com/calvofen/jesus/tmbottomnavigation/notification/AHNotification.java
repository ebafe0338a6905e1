package com.calvofen.jesus.tmbottomnavigation.notification;

/**
 * A badge on a bottom navigation tab; empty text shows no badge.
 */
public class AHNotification {
    /**
     * Starts empty, so a new tab shows no badge.
     */
    public String text = "";
    public int textColor;
    public int backgroundColor;
}
