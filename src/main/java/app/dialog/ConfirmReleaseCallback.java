/*
 * When the touch is released, shows the backup rewarded ad if it is loaded, otherwise an
 * interstitial, and closes the dialog through DismissAdCaller once the ad ends.
 */
package app.dialog;

import android.widget.Toast;

import app.ads.AdUnitIds;
import app.monetize.AdManager;
import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public final class ConfirmReleaseCallback implements TouchScaleListener.ReleaseCallback {
    public final ConfirmDialog dialog;

    public ConfirmReleaseCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRelease() {
        try {
            // If the reward isn't loaded, shows the interstitial when it is ready, or else a
            // loading toast. It then starts loading both ads, so a later tap may find one ready.
            if (!AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup)) {
                if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)) {
                    AdManager.showInterstitial(dialog.activity, AdUnitIds.admobRewardedId, new DismissAdCaller(dialog));
                } else {
                    Toast.makeText(dialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                }
                AdManager.loadGameInterstitial(dialog.activity);
                AdManager.preloadRewardAd(dialog.activity, AdUnitIds.rewardAdUnitIdBackup);
            } else {
                AdManager.showRewardAd(dialog.activity, AdUnitIds.rewardAdUnitIdBackup, new DismissAdCaller(dialog));
            }
        } catch (Exception e) {
        }
    }
}
