/*
 * Common contract for the ad network wrappers: each implementation loads and shows banner,
 * interstitial, rewarded and splash ads and reports the outcome to a BaseCaller.
 */
package android.coloring.tm.monetize;

import android.app.Activity;

public interface BaseMediation {
    /**
     * Close results passed to BaseCaller.onAdClosed: -1 when no reward was earned, and 1 when a
     * reward was earned or the format has no reward at all.
     */
    int NOT_EARNED_REWARD = -1;
    int EARNED_REWARD = 1;

    boolean isInterstitialLoaded(String adType);

    void loadBanner(Activity activity, boolean isTablet, int parentId, String bannerId, BaseCaller baseCaller);

    void loadInterstitial(Activity activity, String floorId, boolean isHigh, BaseCaller baseCaller);

    void loadReward(Activity activity, boolean isTablet, String floorId, BaseCaller baseCaller);

    void loadSplashInterstitial(Activity activity, String floorId, boolean isHigh, BaseCaller baseCaller);

    void recycle();

    void showInterstitial(Activity activity, String adType);

    void showReward(Activity activity, String adType, BaseCaller baseCaller);

    void showSplashInterstitial(Activity activity, String adType);
}
