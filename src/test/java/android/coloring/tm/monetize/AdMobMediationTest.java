/*
 * Robolectric tests of the full-screen ad lifecycle in AdMobMediation, driving loads and shows on
 * the main looper and recording each MediationCaller callback in order in events. The interstitial
 * test checks that a shown and dismissed interstitial no longer counts as loaded. It also checks
 * that a show failure fired on the ad's own content callback reaches onAdError and leaves nothing
 * loaded. The app-open test checks the same failure report and that a later load succeeds again.
 */
package android.coloring.tm.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobMediationTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback appends a short tag, so the asserts compare the whole ordered history; the
     * error tag carries the message text.
     */
    private final MediationCaller caller = new MediationCaller() {
        @Override
        public void onAdLoaded(String adType) {
            events.add("loaded");
        }

        @Override
        public void onAdClosed(String adType, int result) {
            events.add("closed");
        }

        @Override
        public void onAdError(int errorCode, String errorMsg) {
            events.add("error " + errorMsg);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper, so posted load and show callbacks fire before the
     * next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The callback that the mediation set on the ad it holds in the given field. */
    private static FullScreenContentCallback callbackOf(AdMobMediation mediation, String adField) throws Exception {
        // Reads the named private ad field of the mediation, then the callback field of that
        // FullScreenAd, so the test can fire the same callback the SDK would.
        Field ad = AdMobMediation.class.getDeclaredField(adField);
        ad.setAccessible(true);
        Field callback = FullScreenAd.class.getDeclaredField("callback");
        callback.setAccessible(true);
        return (FullScreenContentCallback) callback.get(ad.get(mediation));
    }

    @Test
    public void aShownInterstitialIsSpentAndAFailedShowIsReported() throws Exception {
        AdMobMediation mediation = new AdMobMediation();
        mediation.loadInterstitial(activity, "unit", false, caller);
        idle();
        mediation.showInterstitial(activity, null);
        idle();
        assertFalse("the dismissed interstitial is not loaded any more", mediation.isInterstitialLoaded(null));

        mediation.loadInterstitial(activity, "unit", false, caller);
        idle();
        // The show failure is fired straight on the freshly loaded interstitial's callback instead
        // of showing it.
        callbackOf(mediation, "mInterstitialAd").onAdFailedToShowFullScreenContent(new AdError("not shown"));
        // First load, close after the show, second load, then the failure with its message.
        assertEquals(Arrays.asList("loaded", "closed", "loaded", "error not shown"), events);
        assertFalse(mediation.isInterstitialLoaded(null));
    }

    @Test
    public void anAppOpenAdLoadsAgainOnceShownAndAFailedShowIsReported() throws Exception {
        AdMobMediation mediation = new AdMobMediation();
        mediation.loadSplashInterstitial(activity, "unit", false, caller);
        idle();
        mediation.showSplashInterstitial(activity, null);
        idle();
        mediation.loadSplashInterstitial(activity, "unit", false, caller);
        idle();
        callbackOf(mediation, "appOpenAd").onAdFailedToShowFullScreenContent(new AdError("not shown"));
        // A load after the failed show must succeed, which gives the final loaded event.
        mediation.loadSplashInterstitial(activity, "unit", false, caller);
        idle();
        assertEquals(Arrays.asList("loaded", "closed", "loaded", "error not shown", "loaded"), events);
    }
}
