// Stand-in for Google Mobile Ads (AdMob), not served in a usable version: called members only.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Only the 50 dp height is kept; the public BANNER is 320 x 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
