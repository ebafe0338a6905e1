/*
 * Static helpers over the APIMediation ad layer that load, check and show interstitial, splash and
 * rewarded ads. Every load returns early when the user is ad-free. When PackageUtils.isRussia is
 * set, the preload, splash, show and readiness methods swap in demo unit ids. Load callbacks retry
 * failures and reload after closes. showInterstitial parks its caller in activeCaller so those
 * load callbacks can relay events to it. All state is static, so the whole app shares one cooldown
 * timestamp and one interstitial retry counter.
 */
package app.monetize;

import android.app.Activity;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;

import app.ads.AdUnitIds;
import app.ads.AppConfig;
import app.common.CommonUtils;

public class AdManager {

    /**
     * Epoch millis when an ad shown through showInterstitial last closed. It starts at 0, so the
     * first cooldown check passes.
     */
    public static long lastAdTime;

    /**
     * Consecutive failed loads counted jointly by loadInterstitial and loadSplashAd, reset to 0 by
     * either one's onAdLoaded.
     */
    public static int interstitialRetryCount = 0;

    /**
     * Consecutive failed rewarded loads, reset on a successful rewarded load.
     */
    public static int rewardRetryCount = 0;

    public static int retryCount = 0;

    /**
     * Caller handed to showInterstitial; cleared after its first relayed close, so it gets one
     * close per show.
     */
    public static MediationCaller activeCaller;

    public static boolean canShowInterstitial(String localAdUnitId, Context context) {
        long nowTime = System.currentTimeMillis();
        // Integer division truncates: a close 19.9 s ago gives 19, which fails the 20-second check
        // below.
        long interval = (nowTime - lastAdTime) / 1000;
        // makes sure the config singleton exists
        AppConfig.getInstance();
        boolean isEnable = (interval >= 20) ;
        if(!isEnable) {
            return false;
        }
        // Both branches also require the user not to be ad-free; only the unit id checked differs.
        if(PackageUtils.isRussia){
            return isInterstitialReady(AdUnitIds.interstitialDemoId) && !CommonUtils.isAdFree(context);
        }else{
            boolean isReady = isInterstitialReady(localAdUnitId) && !CommonUtils.isAdFree(context);
            return isReady;
        }
    }

    public static boolean isRewardReady(String adId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isRewardedVideoAvailable(AdUnitIds.rewardedDemoId);
        } else {
            return APIMediation.getIns().isRewardedVideoAvailable(adId);
        }
    }

    public static boolean isInterstitialReady(String localId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isInterstitialLoaded(AdUnitIds.interstitialDemoId);
        } else {
            return APIMediation.getIns().isInterstitialLoaded(localId);
        }
    }

    /**
     * Loads the splash unit through the ordinary interstitial path with looping on, so it keeps
     * retrying and reloads after every close.
     */
    public static void preloadInterstitial(Activity activity) {
        String localId;
        if(PackageUtils.isRussia){
            localId = AdUnitIds.interstitialDemoId;
        }else{
            localId = AdUnitIds.splashAdUnitId;
        }

        loadInterstitial(activity, localId, true, null);
    }

    /**
     * Registers a fresh callback and starts one load. localCaller, when given, receives load,
     * close and final error events.
     */
    public static void loadInterstitial(Activity activity, String localId, boolean isLoop, MediationCaller localCaller) {
        if(activity == null) {
            return;
        }
        if(CommonUtils.isAdFree(activity)){
            return;
        }

        MediationCaller caller = new MediationCaller() {
            @Override
            public void onAdError(int errorCode, String errorMsg) {
                // At most 10 passes the check, so a failure run makes up to 11 retries before the
                // error reaches localCaller. Without isLoop the error is forwarded at once.
                if(isLoop && interstitialRetryCount <= 10){
                    interstitialRetryCount = interstitialRetryCount + 1;
                    loadInterstitial(activity, localId, true, localCaller);
                } else if(localCaller != null){
                    localCaller.onAdError(errorCode, errorMsg);
                }
            }

            @Override
            public void onAdClosed(String adUnitId, int result) {
                super.onAdClosed(adUnitId, result);
                if (localCaller != null) {
                    localCaller.onAdClosed(adUnitId, result);
                }

                // Only a close after showInterstitial finds activeCaller set; that close restarts
                // the cooldown and clears it, so later closes skip it.
                if(activeCaller != null){
                    activeCaller.onAdClosed(adUnitId, result);
                    lastAdTime = System.currentTimeMillis();
                    activeCaller = null;
                }

                if(isLoop){
                    // Reloads with the unit id reported by the close, not localId.
                    loadInterstitial(activity, adUnitId, true, localCaller);
                }
            }

            @Override
            public void onAdImpression(String adUnitId) {
                super.onAdImpression(adUnitId);
                if(activeCaller != null){
                    activeCaller.onAdImpression(adUnitId);
                }
            }

            @Override
            public void onAdLoaded(String adUnitId) {
                super.onAdLoaded(adUnitId);
                // A success ends the failure run, giving the next run the full 11 retries.
                interstitialRetryCount = 0;
                if(localCaller != null) {
                    localCaller.onAdLoaded(adUnitId);
                }
            }
        };

        APIMediation.getIns().loadInterstitial(activity, 0, localId, caller);
    }


    public static void loadGameInterstitial(Activity activity){
        String localId;
        if(PackageUtils.isRussia){
            localId = AdUnitIds.interstitialDemoId ;
        } else {
            localId = AdUnitIds.admobRewardedId;
        }

        loadInterstitial(activity, localId, true, null);
    }

    /**
     * Splash counterpart of loadInterstitial with the same retry limit and shared counter; it also
     * relays clicks to activeCaller.
     */
    public static void loadSplashAd(Activity activity, String localId, int waitTime, boolean isReload, MediationCaller localCaller) {
        if(activity == null) {
            return;
        }
        if(CommonUtils.isAdFree(activity)){
            return;
        }

        if(PackageUtils.isRussia){
            localId = AdUnitIds.interstitialDemoId;
        }

        // Captured after the demo substitution so retries and reloads reuse the substituted id.
        final String reloadUnitId = localId ;

        MediationCaller caller = new MediationCaller() {
            @Override
            public void onAdClick() {
                if(activeCaller != null){
                    activeCaller.onAdClick();
                }
            }

            @Override
            public void onAdError(int errorCode, String errorMsg) {
                if(isReload && interstitialRetryCount <= 10){
                    interstitialRetryCount = interstitialRetryCount + 1;
                    // Each retry raises waitTime by 2000, e.g. 0, 2000, 4000 over the first three
                    // retries.
                    loadSplashAd(activity, reloadUnitId, waitTime + 2000, true, localCaller);
                } else if(localCaller != null){
                    localCaller.onAdError(errorCode, errorMsg);
                }
            }

            @Override
            public void onAdClosed(String adUnitId, int result) {
                super.onAdClosed(adUnitId, result);
                if (localCaller != null) {
                    localCaller.onAdClosed(adUnitId, result);
                }

                if(activeCaller != null){
                    activeCaller.onAdClosed(adUnitId, result);
                    lastAdTime = System.currentTimeMillis();
                    activeCaller = null;
                }

                if(isReload){
                    // Reloads keep the current waitTime and the captured unit id.
                    loadSplashAd(activity, reloadUnitId, waitTime, true, localCaller);
                }
            }

            @Override
            public void onAdImpression(String adUnitId) {
                super.onAdImpression(adUnitId);
                if(activeCaller != null){
                    activeCaller.onAdImpression(adUnitId);
                }
            }

            @Override
            public void onAdLoaded(String adUnitId) {
                super.onAdLoaded(adUnitId);
                interstitialRetryCount = 0;
                if(localCaller != null) {
                    localCaller.onAdLoaded(adUnitId);
                }
            }
        };

        APIMediation.getIns().loadSplashInterstitial(activity, 0, localId, caller);
    }


    /**
     * Retries up to 11 times on rewardRetryCount. No caller is passed in, so errors past the
     * limit, or any error when isReload is false, go nowhere. No demo id is substituted here.
     */
    public static void loadRewardAd(final Activity activity, final int waitTime, final boolean isReload, String localId) {
        if(CommonUtils.isAdFree(activity)){
            return;
        }

        MediationCaller caller = new MediationCaller() {
            @Override
            public void onAdError(int errorCode, String errorMsg) {
                if(isReload && rewardRetryCount <= 10){
                    rewardRetryCount = rewardRetryCount + 1;
                    loadRewardAd(activity, waitTime, true, localId);
                }
            }

            @Override
            public void onAdLoaded(String adUnitId) {
                super.onAdLoaded(adUnitId);
                rewardRetryCount = 0;
            }
        };

        APIMediation.getIns().loadReward(localId, waitTime, activity, caller);
    }

    public static void preloadRewardAd(Activity activity, String localId) {
        if(activity == null) {
            return;
        }

        if (PackageUtils.isRussia) {
            localId = AdUnitIds.rewardedDemoId;
        }
        loadRewardAd(activity, 0, true, localId);
    }



    /**
     * Events for localCaller arrive only through a callback registered by loadInterstitial or
     * loadSplashAd, which also stamps lastAdTime on close.
     */
    public static void showInterstitial(final Activity activity, String localId, MediationCaller localCaller) {
        activeCaller = localCaller;
        AdRunEnvironment.setAdSwitchEnable(false);
        if(PackageUtils.isRussia){
            APIMediation.getIns().showInterstitial(activity, AdUnitIds.interstitialDemoId);
        } else {
            APIMediation.getIns().showInterstitial(activity, localId);
        }
    }

    /**
     * Wraps callback, which may be null, in a callback that forwards close, error and impression.
     */
    public static void showRewardAd(final Activity activity, String localId, final MediationCaller callback) {
        if(PackageUtils.isRussia){
            localId = AdUnitIds.rewardedDemoId;
        }

        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showReward(activity, localId, new MediationCaller() {
            @Override
            public void onAdClosed(String adUnitId, int result) {
                super.onAdClosed(adUnitId, result);
                if(callback != null){
                    callback.onAdClosed(adUnitId, result);
                }
            }

            @Override
            public void onAdError(int errorCode, String msg) {
                if(callback != null){
                    callback.onAdError(errorCode, msg);
                }
            }

            @Override
            public void onAdImpression(String adUnitId) {
                super.onAdImpression(adUnitId);
                if(callback != null){
                    callback.onAdImpression(adUnitId);
                    // The next rewarded ad starts loading at impression, using the shown unit id,
                    // and only when a callback was supplied.
                    loadRewardAd(activity, 2000, true, adUnitId);
                }
            }
        });
    }

}
