/*
 * Receives ad events from every BaseMediation implementation: load, impression, close with its
 * reward result, and errors, each keyed by an ad unit or type string.
 */
package android.coloring.tm.monetize;

public abstract class BaseCaller {

    public abstract void onAdLoaded(String adType);

    public abstract void onAdClick();

    /**
     * result is BaseMediation.EARNED_REWARD or NOT_EARNED_REWARD.
     */
    public abstract void onAdClosed(String adType, int result);

    public abstract void onAdError(int errorCode, String errorMsg);

    public abstract void onAdImpression(String adType);

    public abstract void onAdShowedFullScreenContent();

}
