/*
 * Handles confirmation of the unlock dialog shown by ArtListAdapter. After logging the click it
 * tries, in order, a ready reward ad, a ready interstitial on the admobRewardedId unit, and
 * finally the video loading dialog, each ending in startPlay once the user gets through.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdUnitIds;
import app.analytics.AnalyticsHub;
import app.common.CommonUtils;
import app.dialog.BaseDialog;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.tracking.EventTracker;

public class VideoUnlockCallback implements BaseDialog.OnConfirmListener {

    public final ArtListAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoUnlockCallback(ArtListAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onConfirm() {
        String id = AdUnitIds.rewardAdUnitId;
        AnalyticsHub.INSTANCE.logEvent("pic_video_click", id);

        if (AdManager.isRewardReady(id)) {
            AdManager.showRewardAd(adapter.activity, id, new VideoAdListener(adapter, itemId, flag));
        } else {
            if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)) {
                // This path grants the unlock whenever the interstitial closes, whatever rewarded
                // value it reports.
                AdManager.showInterstitial(adapter.activity, AdUnitIds.admobRewardedId, new MediationCaller() {
                    @Override
                    public void onAdClosed(String adLocation, int rewarded) {
                        super.onAdClosed(adLocation, rewarded);
                        CommonUtils.saveUnlockedItem(adapter.activity, itemId);
                        EventLogger.logEvent("enter_by_reward");
                        EventTracker.getInstance().addCount(1);
                        ArtListAdapter.startPlay(adapter, itemId, flag, true);
                    }
                });
            } else {
                EventLogger.showVideoLoadDialog(adapter.activity, AdUnitIds.rewardAdUnitId,
                        new VideoLoadCallback(adapter, itemId, flag));
            }
            // Both fallback paths also start loading a game interstitial and preload the backup
            // reward unit, so a later attempt is more likely to find an ad ready.
            AdManager.loadGameInterstitial(adapter.activity);
            AdManager.preloadRewardAd(adapter.activity, AdUnitIds.rewardAdUnitIdBackup);
        }
    }
}
