/*
 * Fills the inherited NotificationConfig fields with fixed high-priority social-channel settings
 * around a given title and subtitle, and keeps extra fixed sample data alongside them.
 */
package app.notification;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import kiss.hug.coloring.book.painting.R;

public class SampleNotification extends NotificationConfig {

    public static SampleNotification instance;
    public final int iconRes;
    public final String title2;
    public final String subtitle;

    public final CharSequence[] choices;
    public final ArrayList<String> names;

    public SampleNotification(String title, String subtitle) {
        // notification content
        this.title = title;
        // The shown text is the subtitle with a palette emoji and a space in front.
        this.text = "🎨 " + subtitle;
        this.priority = NotificationCompat.PRIORITY_HIGH;
        this.iconRes = R.drawable.fk;
        this.title2 = title;
        this.subtitle = subtitle;

        this.choices = new CharSequence[]{"Yes", "No", "Maybe?"};
        this.names = new ArrayList<>();
        this.names.add("Bob Smith");

        // notification channel
        this.channelId = "channel_social_1";
        this.channelName = "Sample Social";
        this.channelDescription = "Sample Social Notifications";
        this.importance = NotificationManager.IMPORTANCE_HIGH;
        this.vibrate = true;
    }

    @Override
    public String toString() {
        // Joins title and the prefixed text: "Hi" and "Paint" give "Hi - 🎨 Paint".
        return title + " - " + text;
    }

}
