/*
 * Stores the answer of the ad-personalisation prompt as the ad SDK's user-consent flag, then
 * passes the same value on to an optional inner callback.
 */
package app.prompt;

import android.app.Activity;

import com.applovin.sdk.AppLovinPrivacySettings;

import app.prompt.callback.PromptCallback;

/**
 * Applies the prompt's answer to the ad SDK's consent, then hands it on.
 */
public class PromptCallbackWrapper implements PromptCallback {
    public final PromptCallback callback;
    public final Activity activity;

    public PromptCallbackWrapper(PromptCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean restrict) {
        // Consent is the inverse of restrict: restricting sets consent to false.
        AppLovinPrivacySettings.setHasUserConsent(!restrict, activity);
        // The inner callback may be null; consent is set either way.
        if (callback != null) {
            callback.onResult(restrict);
        }
    }
}
