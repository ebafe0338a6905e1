/*
 * Robolectric tests of the ad manager's static state: that starting the launcher brings up ad
 * mediation and loads the splash ad, that the interstitial gate keeps a 20 s gap after a close and
 * stays shut for VIP users, and that a good load resets the retry counter. The main looper is
 * paused, so posted callbacks run only when idle is called. setUp zeroes the static lastAdTime so
 * a close in one test does not gate the next.
 */
package app.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdUnitIds;
import app.common.CommonUtils;
import app.helper.PrefsHelper;

import com.calvofen.jesus.Launcher;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    /**
     * A one-element array lets the anonymous caller raise a count that the test reads. It counts
     * onAdClosed calls on this caller only.
     */
    private final int[] closed = new int[1];
    private final MediationCaller caller = new MediationCaller() {
        @Override
        public void onAdClosed(String adType, int result) {
            closed[0]++;
        }
    };

    /**
     * Moves the paused main looper's clock forward by the given seconds and runs every task due by
     * then; idle(0) runs only what is already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // lastAdTime is static and outlives each test; zero puts the last close far in the past,
        // so the gate starts open.
        AdManager.lastAdTime = 0;
    }

    @Test
    public void launcherInitialisesTheAdNetworkOnTheMainLooper() {
        // Stores 1 under the privacy key before Launcher is built; the other launcher-based tests
        // do the same.
        PrefsHelper.getPrefs(activity, null).edit().putInt("sp:privacy:show", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(1);
        // Passes if any line under the monetize log tag starts with the mediation prefix.
        assertTrue(ShadowLog.getLogsForTag("NLog monetize").stream().anyMatch(log -> log.msg.startsWith("MediationAdMob:")));
        assertTrue("the splash ad loaded", launcher.adLoaded);
    }

    @Test
    public void interstitialShowsAtMostOnceIn20SecondsAndNeverWhenAdFree() {
        String id = AdUnitIds.splashAdUnitId;
        AdManager.preloadInterstitial(activity);
        idle(0);
        assertTrue(AdManager.canShowInterstitial(id, activity));
        AdManager.showInterstitial(activity, id, caller);
        idle(0);
        // The close callback has already run once after idle(0), so showing and closing both
        // finished on the looper.
        assertEquals(1, closed[0]);

        assertTrue("the next one is preloaded", AdManager.isInterstitialReady(id));
        assertFalse(AdManager.canShowInterstitial(id, activity));
        AdManager.lastAdTime -= 15_000; // the gate reads the wall clock: move the close back
        // Example: right after the close lastAdTime is about now, and minus 15 000 ms gives about
        // 15 s elapsed, still under 20 s. The further 5 000 ms below gives just over 20 s, which
        // the gate accepts.
        assertFalse(AdManager.canShowInterstitial(id, activity));
        AdManager.lastAdTime -= 5_000;
        assertTrue(AdManager.canShowInterstitial(id, activity));

        // Even when the 20 s gap is met, VIP status alone shuts the gate.
        CommonUtils.setVip(activity);
        assertFalse(AdManager.canShowInterstitial(id, activity));
    }

    @Test
    public void aLoadedInterstitialStartsTheLoadRetriesAfresh() {
        AdManager.loadInterstitial(activity, "", true, null); // no unit id: every try fails
        idle(0);
        AdManager.preloadInterstitial(activity);
        idle(0);
        // The retry counter is static: the failing loads raised it, and the preload's successful
        // load set it back to zero.
        assertEquals(0, AdManager.interstitialRetryCount);
    }
}
