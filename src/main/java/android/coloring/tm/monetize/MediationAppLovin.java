/*
 * Wraps the AppLovin MAX SDK behind BaseMediation for banners, interstitials and rewarded ads;
 * both splash methods have empty bodies. Each load creates or fetches the SDK ad object, attaches
 * a listener that forwards events to a BaseCaller, and starts loading. Show methods display an ad
 * only when isReady reports one is loaded. Interstitial events go to the caller passed at load
 * time, while rewarded display and close events go to mRewardCaller, a static field set by
 * showReward. The banner view is destroyed and dropped by recycle, which loadBanner also calls
 * before building a new banner.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class MediationAppLovin implements BaseMediation {

    private MaxRewardedAd rewardedAd;
    private MaxInterstitialAd interstitialAd;
    /**
     * Set by onUserRewarded, cleared by showReward before each show, and read in onAdHidden to
     * choose the close result.
     */
    private boolean isEarnedReward = false;
    /**
     * Static, so it is shared by every instance: rewarded display and close events go to the
     * caller from the most recent showReward call, whichever instance made it.
     */
    private static BaseCaller mRewardCaller;
    private CountDownTimer cdt;
    private MaxAdView adView;

    private void countDown() {
        // Runs for 60 seconds (60 * 1000 ms), ticking every 1000 ms with no work per tick; when it
        // finishes it calls recycle, which destroys the current banner.
        cdt = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                recycle();
            }
        }.start();
    }

    public static void init(Context context) {
        // Selects MAX as the mediation provider before starting the SDK; the initialization
        // listener does no work.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }

    private void loadBannerAd() {
        // Loads into whatever banner is current, so a delayed retry does nothing if recycle has
        // already cleared adView.
        if (adView != null) {
            adView.loadAd();
        }
    }

    @Override
    public boolean isInterstitialLoaded(String adType) {
        // Requires both an interstitial object and a loaded ad; adType is not consulted.
        if (interstitialAd != null && interstitialAd.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public void loadBanner(Activity activity, boolean isTablet, int bannerParentId, final String bannerId, BaseCaller baseCaller) {
        // Create the banner view for the given ad unit and attach it to the parent view
        try {
            // A banner from an earlier call on this instance is destroyed first.
            recycle();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The banner is full width, and its height comes from the banner_height dimension
            // resource converted to pixels.
            int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView = new MaxAdView(bannerId, activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    adView.setVisibility(View.VISIBLE);
                    // Auto refresh starts only after a load succeeds; recycle stops it when the
                    // banner is torn down.
                    adView.startAutoRefresh();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Retry loading the banner later
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadBannerAd();
                        }
                    }, 50 * 1000);
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {}

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

                @Override
                public void onAdClicked(final MaxAd ad) {}

                @Override
                public void onAdExpanded(final MaxAd ad) {}

                @Override
                public void onAdCollapsed(final MaxAd ad) {}

                @Override
                public void onAdHidden(final MaxAd ad) {}
            });
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            ViewGroup vg = activity.findViewById(bannerParentId);
            // If no view has this id, vg is null and addView throws; the catch below swallows
            // that, and loadBannerAd is then skipped.
            vg.addView(adView);
            loadBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadInterstitial(Activity activity, final String adType, boolean isHigh, final BaseCaller caller) {
        // Only one interstitial per instance: the previous one is destroyed before it is replaced.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(adType, activity);
        final MaxAdListener adListener = new MaxAdListener() {

            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (caller != null) {
                    caller.onAdLoaded(adType);
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
                if (caller != null) {
                    // The log line also sits inside the caller check, so a failure with no caller
                    // is neither reported nor logged.
                    caller.onAdError(-1, "");
                    Logger.d("interstitialAd onAdError:" + adUnitId + ", error:" + error.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                if (caller != null) {
                    caller.onAdImpression(adType);
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                if (caller != null) {
                    caller.onAdError(-1, error.getMessage());
                }
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                if (caller != null) {
                    // Interstitial closes are always reported as EARNED_REWARD, just as in the
                    // AdMob wrapper.
                    caller.onAdClosed(adType, BaseMediation.EARNED_REWARD);
                }
            }
        };

        interstitialAd.setListener(adListener);
        interstitialAd.loadAd();
    }

    @Override
    public void loadReward(Activity activity, boolean isHigh, final String adType, final BaseCaller caller) {
        // Load events go to this call's caller. Display, display-failure and close events go to
        // mRewardCaller, so they reach whoever last called showReward.
        rewardedAd = MaxRewardedAd.getInstance(adType, activity);
        // Rewarded ad is a fullscreen ad, so would not need to use AdView
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                if (caller != null) {
                    caller.onAdLoaded(adType);
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Rewarded ad failed to load
                if (caller != null) {
                    caller.onAdError(-1, error.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                Logger.d("onAdDisplayed:" + mRewardCaller);
                if (mRewardCaller != null) {
                    mRewardCaller.onAdImpression(adType);
                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                if (mRewardCaller != null) {
                    mRewardCaller.onAdError(-1, error.getMessage());
                }
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                Logger.d("onAdHidden\uff1a" + mRewardCaller + ", isEarnedReward:" + isEarnedReward);
                if (mRewardCaller != null) {
                    // For example, if onUserRewarded fired during the show, the caller gets
                    // EARNED_REWARD (1); otherwise it gets NOT_EARNED_REWARD (-1).
                    mRewardCaller.onAdClosed(adType, (isEarnedReward ? BaseMediation.EARNED_REWARD : BaseMediation.NOT_EARNED_REWARD));
                }
            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                isEarnedReward = true;
            }

            @Override
            public void onRewardedVideoStarted(final MaxAd ad) {}

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad) {}
        });
        rewardedAd.loadAd();
    }

    @Override
    public void loadSplashInterstitial(Activity activity, String floorId, boolean isHigh, BaseCaller baseCaller) {
    }

    @Override
    public void recycle() {
        try {
            // Hides the banner, stops refresh, destroys it and clears the field, so a later
            // loadBannerAd or a second recycle does nothing. Any exception is printed rather than
            // thrown.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInterstitial(Activity activity, String adType) {
        // Shows only a loaded interstitial; otherwise nothing happens and no callback is made.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void showReward(Activity activity, String adType, BaseCaller rewardCaller) {
        isEarnedReward = false;
        // The caller is stored before showing so that the listener installed in loadReward routes
        // this show's events to it. The isReady call below needs loadReward to have run first, so
        // that rewardedAd is not null.
        mRewardCaller = rewardCaller;
        if (rewardedAd.isReady()) {
            // adType is passed to showAd as the placement name; if no ad is ready, the caller
            // receives no callback at all.
            rewardedAd.showAd(adType);
        }
    }

    @Override
    public void showSplashInterstitial(Activity activity, String adType) {
    }
}
