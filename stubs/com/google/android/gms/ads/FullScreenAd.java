// Stand-in for Google Mobile Ads (AdMob), not served in a usable version: called members only.
// Shared part of the full-screen ads: a load completes on the main looper; show() reports shown,
// then the reward (rewarded only), then the dismissal.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        MobileAds.MAIN.post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
            });
        }
        if (cb != null) {
            // Closes itself on the next looper turn; real ads wait for the user.
            MobileAds.MAIN.post(cb::onAdDismissedFullScreenContent);
        }
    }
}
