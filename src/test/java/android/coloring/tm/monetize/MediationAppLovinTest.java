/*
 * Checks that MediationAppLovin passes an interstitial display failure on to
 * MediationCaller.onAdError with the SDK's message. The test loads an interstitial, reaches the
 * listener the mediation registered by reflection, and calls its onAdDisplayFailed directly.
 */
package android.coloring.tm.monetize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationAppLovinTest {

    /** The listener that the mediation set on its interstitial. */
    private static MaxAdListener interstitialListenerOf(MediationAppLovin mediation) throws Exception {
        Field field = MediationAppLovin.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        Object ad = field.get(mediation);
        Object impl = null;
        // The wrapped MaxFullscreenAdImpl is found by field type, not by name; the adListener
        // field is declared on that impl's superclass.
        for (Field f : MaxInterstitialAd.class.getDeclaredFields()) {
            if (f.getType() == MaxFullscreenAdImpl.class) {
                f.setAccessible(true);
                impl = f.get(ad);
            }
        }
        Field listener = MaxFullscreenAdImpl.class.getSuperclass().getDeclaredField("adListener");
        listener.setAccessible(true);
        return (MaxAdListener) listener.get(impl);
    }

    @Test
    public void anInterstitialThatFailsToDisplayIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous caller store the message it receives.
        String[] error = new String[1];
        MediationAppLovin mediation = new MediationAppLovin();
        mediation.loadInterstitial(activity, "unit", false, new MediationCaller() {
            @Override
            public void onAdError(int errorCode, String errorMsg) {
                error[0] = errorMsg;
            }
        });
        // The ad argument is null; only the error's message is asserted.
        interstitialListenerOf(mediation).onAdDisplayFailed(null, new MaxErrorImpl(-1, "not shown"));
        assertEquals("not shown", error[0]);
    }
}
