/*
 * Handles a successful consent information update for the Launcher. If ads can already be
 * requested, it completes through the shared error logger with no error. Otherwise it asks the
 * messaging platform to load and show the consent form. The form's outcome reaches that same
 * logger, so both paths end in one place.
 */
package app.game;

import android.util.Log;

import com.calvofen.jesus.Launcher;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Launcher launcher;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Launcher current = this.launcher;
        Objects.requireNonNull(current);
        Log.w("", "requestConsentInfoUpdate success");
        ConsentLoadErrorLogger errorLogger = ConsentLoadErrorLogger.INSTANCE;
        ConsentForm.OnConsentFormDismissedListener dismissListener = errorLogger;
        // show the consent form only when ads cannot be requested yet
        if (UserMessagingPlatform.getConsentInformation(current).canRequestAds()) {
            // A null error makes the logger do nothing, so this path logs only the success line
            // above.
            errorLogger.onConsentFormDismissed(null);
        } else {
            // The platform shows the form only if it is still required and reports the dismissal
            // to the listener.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(current, dismissListener);
        }
    }

    public ConsentUpdateSuccessListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
