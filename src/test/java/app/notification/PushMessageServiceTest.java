/*
 * Robolectric tests of PushMessageService. deliverPush lists this app's process with a chosen
 * importance through the shadow ActivityManager and starts the service with a messaging intent
 * whose "t" text holds HTML markup. It then returns the notification posted under id 888, or null
 * if there is none. For a cached process the notification's custom view shows the text with its
 * tags removed, and its content intent opens Launcher tagged src_notify; for a foreground process
 * nothing is posted.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvofen.jesus.Launcher;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification deliverPush(int importance) {
        // Only this one entry is listed, so its importance is the app's whole state as the
        // ActivityManager reports it.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("t", "Time to <b>paint</b>").putExtra("from", "1234");
        // Creates the service and delivers the intent once, with flags 0 and start id 1.
        Robolectric.buildService(PushMessageService.class, push).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(888);
    }

    @Test
    public void pushInTheBackgroundPostsANotificationThatOpensLauncher() throws Exception {
        Notification notification = deliverPush(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        assertNotNull(notification);
        // Inflates the RemoteViews into a throwaway parent so the text view can be read.
        TextView text = notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.r4);
        // The <b> tags become styling, so they drop out of the plain string.
        assertEquals("Time to paint", text.getText().toString());

        // Sending an activity PendingIntent records the launch with the shadow application, which
        // getNextStartedActivity then reads back.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), opened.getComponent().getClassName());
        assertEquals("src_notify", opened.getStringExtra("src"));
    }

    @Test
    public void pushInTheForegroundPostsNothing() {
        assertNull(deliverPush(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
    }
}
