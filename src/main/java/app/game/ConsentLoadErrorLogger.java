package app.game;

import android.util.Log;

import com.calvofen.jesus.Launcher;

/**
 * Logs consent form errors. A null error logs nothing, which is how the success path calls it.
 */
public final class ConsentLoadErrorLogger implements b.j.b.f.b_2.a {
    public static final ConsentLoadErrorLogger INSTANCE = new ConsentLoadErrorLogger();

    @Override
    public final void a(b.j.b.f.e loadError) {
        int defaultValue = Launcher.DEFAULT_VALUE;
        if (loadError != null) {
            Log.w("", String.format("requestConsentInfoUpdate loadAndShowError : %s: %s", loadError.a, loadError.b));
        }
    }
}
