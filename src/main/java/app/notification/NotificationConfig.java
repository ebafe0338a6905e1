/*
 * Holds the content and channel settings that NotificationHelper reads when building a
 * notification and, on Android O and above, its channel.
 */
package app.notification;

public abstract class NotificationConfig {
    // Notification Content
    public String title;
    public String text;
    public int priority;

    // Notification Channel
    public String channelId;
    public CharSequence channelName;
    public String channelDescription;
    public int importance;
    public boolean vibrate;
}
