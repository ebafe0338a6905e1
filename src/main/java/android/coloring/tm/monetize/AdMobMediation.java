/*
 * Wraps the Google Mobile Ads SDK behind BaseMediation for banners, interstitials, rewarded ads
 * and app open (splash) ads. Each full-screen load keeps a successful result in its own field:
 * mInterstitialAd, mRewardedAd or appOpenAd. The matching show method displays whatever that field
 * holds. The full-screen callbacks null the field when the ad is dismissed or fails to show, so
 * each ad is shown at most once and a new load is needed afterwards. Events reach a BaseCaller as
 * onAdLoaded, onAdImpression, onAdClosed with EARNED_REWARD or NOT_EARNED_REWARD, and onAdError
 * with code -1. Banner inputs are stored in fields by loadBanner so banner() can rebuild the
 * banner on its own retries.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.SoftReference;

public class AdMobMediation implements BaseMediation {

    /**
     * Held softly so banner code does not keep the activity alive; get() can return null once the
     * activity is collected, which banner() checks before building a view.
     */
    private SoftReference<Activity> activitySoftReference;
    private LinearLayout mBannerParent;
    private String mBannerId;
    private boolean isPad;
    /**
     * Kept in a field rather than passed along, so a retried banner() still reports to the caller
     * from the last loadBanner call.
     */
    private BaseCaller bannerCaller;
    private RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;
    private AppOpenAd appOpenAd;
    /**
     * Set by the reward listener while a rewarded ad is showing and read on dismissal to pick the
     * close result; showReward clears it before each show.
     */
    private boolean isEarnedReward = false;
    /**
     * Blocks a second app open request while one is in flight; set just before AppOpenAd.load and
     * cleared in both the success and failure callbacks.
     */
    public boolean isLoadingAd = false;

    /**
     * Builds a fresh standard-size AdView, starts its load and swaps it into the parent in place
     * of any earlier banner. It reads all inputs from fields because it is called both from
     * loadBanner and from its own failure handler.
     */
    private void banner() {
        try {
            // Returns quietly if the activity has been collected or no parent view was found, so
            // no AdView is created in those cases.
            if (activitySoftReference.get() == null || mBannerParent == null) {
                return;
            }
            AdView adView = new AdView(activitySoftReference.get());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (bannerCaller != null) {
                        // A successful banner load is reported through onAdImpression with the
                        // banner unit id, not through onAdLoaded.
                        bannerCaller.onAdImpression(mBannerId);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            banner();
                        }
                    }, 10 * 1000);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }
            });
            adView.setAdUnitId(mBannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (mBannerParent == null) {
                return;
            }
            // Clearing the parent first means a retry or a repeated loadBanner call leaves exactly
            // one AdView attached, not a growing stack of them.
            mBannerParent.removeAllViews();
            mBannerParent.addView(adView);
        } catch (Exception e) {
            // Any exception while building or attaching the view is printed and swallowed, so
            // loadBanner never throws to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Starts the Mobile Ads SDK and logs the per-adapter status map once initialization completes.
     * The load methods do not wait for this callback.
     */
    public static void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Logger.d("MediationAdMob:" + initializationStatus.getAdapterStatusMap());
            }
        });
    }

    /**
     * True only while an app open ad is held; it is cleared once shown or failed to show, so a
     * later splash load runs again.
     */
    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public boolean isInterstitialLoaded(String adType) {
        // Reports only whether an interstitial object is held; adType is not consulted, so one
        // slot serves every ad type.
        if (mInterstitialAd != null) {
            return true;
        }
        return false;
    }

    @Override
    public void loadBanner(Activity activity, boolean isPad, int bannerParentId, String bannerId, BaseCaller baseCaller) {
        // The soft reference is read right away in the lookup below, so at this point it still
        // returns the activity passed in.
        this.activitySoftReference = new SoftReference(activity);
        this.isPad = isPad;
        this.mBannerId = bannerId;
        this.bannerCaller = baseCaller;
        // If no view has this id the field stays null, and banner() then returns without loading
        // anything.
        this.mBannerParent = activitySoftReference.get().findViewById(bannerParentId);
        banner();
    }

    @Override
    public void loadInterstitial(Activity activity, String adUnitId, boolean isHigh, final BaseCaller caller) {
        try {
            final SoftReference<Activity> reference = new SoftReference(activity);
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(reference.get(), adUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // A new successful load replaces any interstitial already held. Its
                            // content callback reports to the caller of this load, not to whoever
                            // calls showInterstitial.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
                                    // Called when ad fails to show.
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // Clearing the field makes isInterstitialLoaded return false
                                    // and showInterstitial do nothing until the next successful
                                    // load.
                                    mInterstitialAd = null;
                                    if (caller != null) {
                                        caller.onAdError(-1, adError.getMessage());
                                    }
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    super.onAdImpression();
                                    if (caller != null) {
                                        caller.onAdImpression(adUnitId);
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd = null;
                                    if (caller != null) {
                                        // Interstitials have no reward tracking, so every close is
                                        // reported with EARNED_REWARD (1).
                                        caller.onAdClosed(adUnitId, BaseMediation.EARNED_REWARD);
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                            // The loaded event is sent only after the content callback is
                            // attached, so a caller that shows the ad straight from onAdLoaded
                            // still gets impression and close events.
                            if (caller != null) {
                                caller.onAdLoaded(adUnitId);
                                Logger.d("mInterstitialAd onAdSuccess:" + adUnitId);
                            }
                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // codes to handle errors.
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load also drops any interstitial loaded earlier, so the
                            // caller must load again before showing.
                            mInterstitialAd = null;
                            if (caller != null) {
                                // The error message passed on is empty here, while the rewarded
                                // and show-failure paths forward the SDK's message.
                                caller.onAdError(-1, "");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadReward(Activity activity, boolean isHigh, String adUnitId, final BaseCaller caller) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The content callback is not attached here; showReward installs one on each show so
            // that show's caller receives impression and close events.
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A failed load does not clear mRewardedAd, so a rewarded ad loaded earlier
                    // stays available to showReward.
                    super.onAdFailedToLoad(loadAdError);
                    if (caller != null) {
                        caller.onAdError(-1, loadAdError.getMessage());
                    }
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // A later successful load replaces the held rewarded ad.
                    mRewardedAd = rewardedAd;
                    if (caller != null) {
                        caller.onAdLoaded(adUnitId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadSplashInterstitial(Activity activity, String adUnitId, boolean isHigh, final BaseCaller caller) {
        // Allows at most one app open request at a time, and no reload while an unshown ad is
        // held. The early return makes no call on caller, so in that case the caller hears nothing
        // from this call.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        final SoftReference<Activity> reference = new SoftReference(activity);
        Logger.d("AppOpenAd loadSplashInterstitial");
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        // The ad is loaded with the application context, so the request is not tied to the
        // activity's lifetime.
        AppOpenAd.load(reference.get().getApplicationContext(), adUnitId, request, 1,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        Logger.d("AppOpenAd loaded");
                        appOpenAd = ad;
                        // With the ad held, isAdAvailable now blocks further splash loads until
                        // the ad is dismissed or fails to show.
                        isLoadingAd = false;
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
                                // Called when ad fails to show.
                                super.onAdFailedToShowFullScreenContent(adError);
                                // Dropping the ad lets the next loadSplashInterstitial call
                                // request a new one.
                                appOpenAd = null;
                                if (caller != null) {
                                    caller.onAdError(-1, adError.getMessage());
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                super.onAdImpression();
                                if (caller != null) {
                                    caller.onAdImpression(adUnitId);
                                }
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent();
                                appOpenAd = null;
                                if (caller != null) {
                                    // As with interstitials, a splash close is always reported as
                                    // EARNED_REWARD.
                                    caller.onAdClosed(adUnitId, BaseMediation.EARNED_REWARD);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                super.onAdShowedFullScreenContent();
                            }
                        });
                        if (caller != null) {
                            caller.onAdLoaded(adUnitId);
                            Logger.d("mInterstitialAd onAdSuccess:" + adUnitId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        isLoadingAd = false;
                        // Like the interstitial path, the caller receives an empty message; the
                        // SDK's message is only written to the log.
                        if (caller != null) {
                            caller.onAdError(-1, "");
                        }
                        Logger.d("AppOpenAd onAdError:" + loadAdError.getMessage());
                    }

                });
    }

    @Override
    public void recycle() {
        // Releases only the banner's activity and parent; held interstitial, rewarded and app open
        // ads stay usable after this.
        activitySoftReference = null;
        mBannerParent = null;
    }

    @Override
    public void showInterstitial(Activity activity, String adType) {
        if (mInterstitialAd != null) {
            // Does nothing, and notifies no one, when no interstitial is loaded.
            mInterstitialAd.show(activity);
        }
    }

    @Override
    public void showReward(Activity activity, String adType, BaseCaller caller) {
        // Cleared before every show so a reward earned during an earlier show cannot carry over
        // into this close result.
        isEarnedReward = false;
        // Both error paths call caller without a null check, so caller must be non-null whenever
        // no ad is held or activity is null.
        if (mRewardedAd == null || activity == null) {
            if (activity == null) {
                caller.onAdError(-1, "MediationAdMob:activity is null");
            } else {
                caller.onAdError(-1, "MediationAdMob:others");
            }
            return;
        }
        // Installed per show, so this call's caller receives show-failure, impression and close
        // events, while the caller given to loadReward only hears load events.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError);
                // The ad is dropped on a show failure as well as on dismissal, so each loaded
                // rewarded ad can be shown at most once.
                mRewardedAd = null;
                if (caller != null) {
                    caller.onAdError(-1, adError.getMessage());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent();
                if (caller != null) {
                    caller.onAdImpression(adType);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mRewardedAd = null;
                if (caller != null) {
                    // For example, if onUserEarnedReward ran before dismissal the caller gets
                    // EARNED_REWARD (1); if the user closed early it gets NOT_EARNED_REWARD (-1).
                    caller.onAdClosed(adType, isEarnedReward ? BaseMediation.EARNED_REWARD : BaseMediation.NOT_EARNED_REWARD);
                }
            }
        });
        mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                isEarnedReward = true;
            }
        });
    }

    @Override
    public void showSplashInterstitial(Activity activity, String adType) {
        // Shows the held app open ad if there is one; otherwise the call is silently ignored.
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }
}
