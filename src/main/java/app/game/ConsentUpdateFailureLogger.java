/*
 * A shared, stateless listener that logs a warning with the error code and message when the
 * consent information update fails.
 */
package app.game;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentUpdateFailureLogger INSTANCE = new ConsentUpdateFailureLogger();

    @Override
    public final void onConsentInfoUpdateFailure(FormError loadError) {
        // The error is read without a null check, so this relies on the failure callback always
        // supplying one.
        Log.w("", String.format("requestConsentInfoUpdate fail: %s: %s", loadError.getErrorCode(), loadError.getMessage()));
    }

}
