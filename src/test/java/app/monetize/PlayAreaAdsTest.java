/*
 * Robolectric tests of the ads on the painting screen. openPicture builds PlayArea for item 1001
 * and polls until its adListener is set, mixing real sleeps with looper idling because loading
 * runs on other threads. The first test adds a recording Tracker to the analytics hub, waits for
 * an AdView in the banner container and for its impression event, then lets 20 s of looper time
 * pass and clicks the reward button to gain 3 hints. The second waits for a preloaded
 * interstitial, sends the close-system-dialogs broadcast and takes the activity through stop and
 * restart. It then checks that the loading dialog shows the app-switch ad, closes it, and that a
 * next ad is ready.
 */
package app.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.dialog.AdLoadingDialog;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.AnalyticsHub;
import app.analytics.Tracker;
import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class PlayAreaAdsTest {

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens picture 1001 and waits until it is loaded (loading runs off the main thread). */
    private static ActivityController<PlayArea> openPicture() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayArea.class).putExtra("itemId", "1001");
        ActivityController<PlayArea> controller = Robolectric.buildActivity(PlayArea.class, intent).setup();
        // At most 50 rounds of 100 ms sleep plus 1 s of looper time. If adListener never appears,
        // the controller is returned anyway and the later assertions fail.
        for (int i = 0; i < 50 && controller.get().adListener == null; i++) {
            Thread.sleep(100);
            idle(1);
        }
        return controller;
    }

    @Test
    public void thePaintingScreenGetsABannerAndARewardedAdGrowsItsHints() throws Exception {
        List<String> events = new ArrayList<>();
        // Records every event name, whether it is sent with a parameter or without one.
        AnalyticsHub.INSTANCE.trackers.add(new Tracker() {
            public void init(Application context) {
            }

            public void send(String name) {
                events.add(name);
            }

            public void logEventWithInfo(String name, String param) {
                events.add(name);
            }
        });
        PlayArea area = openPicture().get();
        ViewGroup banner = area.findViewById(R.id.by);
        // Up to 30 rounds; the banner container R.id.by counts as filled once it has any child.
        for (int i = 0; i < 30 && banner.getChildCount() == 0; i++) {
            Thread.sleep(100); // the banner timer is a java.util.Timer
            idle(1);
        }
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(events.contains("ad_banner_impression"));

        TextView hints = area.findViewById(R.id.k8);
        int before = Integer.parseInt(hints.getText().toString());
        idle(20); // the reward button is offered 20 s after the picture opens
        area.findViewById(R.id.bv).performClick();
        idle(1);
        // One click on the reward button adds exactly 3 to the hint count shown in k8.
        assertEquals(before + 3, Integer.parseInt(hints.getText().toString()));
    }

    @Test
    public void returningFromTheHomeKeyShowsTheAppSwitchAdAndPreloadsTheNext() throws Exception {
        ActivityController<PlayArea> controller = openPicture();
        idle(3); // an interstitial is preloaded 2 s after the picture opens
        assertTrue(AdManager.isInterstitialReady(""));
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS when the home key is pressed; idle(0) then
        // delivers it to receivers on the main looper.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        idle(0);
        // A full background round trip, pause through resume, which the screen treats as the user
        // coming back to the app.
        controller.pause().stop().restart().start().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdLoadingDialog && dialog.isShowing());
        // Zeroed after the dialog appears, so a positive value below can only come from the ad
        // closing during the next idle.
        AdManager.lastAdTime = 0;
        idle(3);
        // Three seconds of looper time are enough for the dialog to show the ad and for the ad to
        // close.
        assertFalse(dialog.isShowing());
        assertTrue("the app-switch ad was shown and closed", AdManager.lastAdTime > 0);
        assertTrue("the next one is preloaded", AdManager.isInterstitialReady(""));
    }
}
