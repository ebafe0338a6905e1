// Stand-in for Google Mobile Ads (AdMob), not served in a usable version: called members only.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
