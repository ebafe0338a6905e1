/*
 * Release handler for the double-claim claim card. It shows the rewarded ad if one is ready,
 * otherwise an interstitial if one is ready, otherwise a loading toast. In the fallback branch it
 * also requests both ads again.
 */
package app.dialog;

import android.widget.Toast;

import app.ads.AdUnitIds;
import app.monetize.AdManager;
import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public final class VideoClickListener implements TouchScaleListener.ReleaseCallback {
    public final DoubleClaimDialog dialog;

    @Override
    public final void onRelease() {
        try {
            if (!AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup)) {
                // Only the interstitial path uses DialogAdCloseCallback, which grants the reward
                // on any close.
                if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)) {
                    AdManager.showInterstitial(dialog.activity, AdUnitIds.admobRewardedId, new DialogAdCloseCallback(dialog));
                } else {
                    Toast.makeText(dialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                }
                // Requests both ads again so that a later tap may find one ready.
                AdManager.loadGameInterstitial(dialog.activity);
                AdManager.preloadRewardAd(dialog.activity, AdUnitIds.rewardAdUnitIdBackup);
            } else {
                AdManager.showRewardAd(dialog.activity, AdUnitIds.rewardAdUnitIdBackup, new VideoAdCallback(dialog));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoClickListener(DoubleClaimDialog dialog) {
        this.dialog = dialog;
    }
}
