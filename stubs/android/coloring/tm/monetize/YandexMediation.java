// Stand-in for the Yandex mediation (the Yandex Mobile Ads SDK is not served): every load reports no fill.
package android.coloring.tm.monetize;

import android.app.Activity;

public class YandexMediation implements BaseMediation {

    private static void noFill(BaseCaller caller) {
        if (caller != null) {
            caller.onAdError(-1, "Yandex: no fill");
        }
    }

    @Override
    public boolean isInterstitialLoaded(String adType) {
        return false;
    }

    @Override
    public void loadBanner(Activity activity, boolean isTablet, int parentId, String bannerId, BaseCaller baseCaller) {
        noFill(baseCaller);
    }

    @Override
    public void loadInterstitial(Activity activity, String floorId, boolean isHigh, BaseCaller baseCaller) {
        noFill(baseCaller);
    }

    @Override
    public void loadReward(Activity activity, boolean isTablet, String floorId, BaseCaller baseCaller) {
        noFill(baseCaller);
    }

    @Override
    public void loadSplashInterstitial(Activity activity, String floorId, boolean isHigh, BaseCaller baseCaller) {
        noFill(baseCaller);
    }

    @Override
    public void recycle() {
    }

    @Override
    public void showInterstitial(Activity activity, String adType) {
    }

    @Override
    public void showReward(Activity activity, String adType, BaseCaller baseCaller) {
        noFill(baseCaller);
    }

    @Override
    public void showSplashInterstitial(Activity activity, String adType) {
    }
}
