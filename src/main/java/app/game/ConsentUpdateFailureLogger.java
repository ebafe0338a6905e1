package app.game;

import android.util.Log;

import com.calvofen.jesus.Launcher;

/**
 * Logs the code and message of a failed consent info update.
 */
public final class ConsentUpdateFailureLogger implements b.j.b.f.c.a {
    public static final ConsentUpdateFailureLogger INSTANCE = new ConsentUpdateFailureLogger();

    @Override
    public final void onConsentInfoUpdateFailure(b.j.b.f.e loadError) {
        int defaultValue = Launcher.DEFAULT_VALUE;
        Log.w("", String.format("requestConsentInfoUpdate fail: %s: %s", loadError.a, loadError.b));
    }

}
