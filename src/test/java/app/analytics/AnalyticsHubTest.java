/*
 * End-to-end Robolectric test that a Tracker added to AnalyticsHub.INSTANCE receives the events
 * logged when a picture is opened from the Explore grid. It checks the click on item 1001 and that
 * item's successful loading in the painting screen. The tracker records plain sends as names and
 * events with info as name:param.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.GalleryAdapter;
import app.helper.PrefsHelper;
import app.util.EventLogger;
import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHubTest {

    private final List<String> received = new ArrayList<>();

    /**
     * Advances the main looper clock by the given seconds, running the delayed tasks that fall
     * due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView backed by a GalleryAdapter;
     * null if there is none.
     */
    private static RecyclerView explorePictures(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GalleryAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = explorePictures(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTrackerReceivesWhatTheExploreAndPaintingScreensLog() throws Exception {
        AnalyticsHub.INSTANCE.trackers.add(new Tracker() {
            public void init(Application context) {
            }

            public void send(String name) {
                received.add(name);
            }

            public void logEventWithInfo(String name, String param) {
                received.add(name + ":" + param);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // The pref is committed before the launcher is built, so its start-up already reads it.
        PrefsHelper.getPrefs(app, null).edit().putInt("sp:privacy:show", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        RecyclerView pictures = explorePictures(launcher.getWindow().getDecorView());
        EventLogger.lastClickTime = 0; // the fast-click guard outlives the clock of an earlier test
        // Clicks the kp view of the first cell; the intent it starts is read back and launched by
        // hand as a PlayArea.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.kp).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        PlayArea area = Robolectric.buildActivity(PlayArea.class, open).setup().get();
        // Polls at most 50 times, sleeping 100 ms and advancing the looper 1 s each round, until
        // PlayArea sets adListener.
        for (int i = 0; i < 50 && area.adListener == null; i++) {
            Thread.sleep(100);
            idle(1);
        }
        // The received list is the failure message, so a miss shows everything the tracker got.
        assertTrue(received.toString(), received.contains("pic_click:1001"));
        assertTrue(received.toString(), received.contains("pic_loading_success:1001"));
    }
}
