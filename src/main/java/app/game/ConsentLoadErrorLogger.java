/*
 * A shared, stateless listener for the end of the consent form. It logs a warning only when an
 * error is reported.
 */
package app.game;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentLoadErrorLogger implements ConsentForm.OnConsentFormDismissedListener {
    public static final ConsentLoadErrorLogger INSTANCE = new ConsentLoadErrorLogger();

    @Override
    public final void onConsentFormDismissed(FormError loadError) {
        // A null error means the form finished without error, and ConsentUpdateSuccessListener
        // also passes null on purpose; either way nothing is logged.
        if (loadError != null) {
            Log.w("", String.format("requestConsentInfoUpdate loadAndShowError : %s: %s", loadError.getErrorCode(), loadError.getMessage()));
        }
    }
}
