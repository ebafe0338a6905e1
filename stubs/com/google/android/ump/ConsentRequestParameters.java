// Stand-in for Google's User Messaging Platform (consent SDK, not served here): request parameters (none are used).
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
