/*
 * Decides what the video dialog's confirm does, taking the first option that is ready. A ready
 * reward ad is shown, and its ItemRewardAdListener takes over. Otherwise a ready interstitial is
 * shown; its close saves the item as unlocked, logs the entry, bumps the EventTracker count and
 * opens the play area with src_ad_video. Otherwise the video tip dialog is shown, answered by
 * VideoAdCallback.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;
import app.common.CommonUtils;

import app.ads.AdUnitIds;
import app.analytics.AnalyticsHub;
import app.dialog.BaseDialog;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.tracking.EventTracker;

// Confirm callback of the video dialog: shows an ad, then opens the item.
public class PlayAdCallback implements BaseDialog.OnConfirmListener {

  public final GalleryAdapter owner;
  public final String itemId;
  public final String flag;
  public PlayAdCallback(GalleryAdapter owner, String itemId, String flag) {
    this.owner = owner;
    this.itemId= itemId;
    this.flag = flag;
  }

  @Override
  public void onConfirm() {
    AnalyticsHub.INSTANCE.logEvent("pic_video_click", AdUnitIds.rewardAdUnitId);

    if (AdManager.isRewardReady(AdUnitIds.rewardAdUnitId)) {
      AdManager.showRewardAd(owner.activity, AdUnitIds.rewardAdUnitId, new ItemRewardAdListener(owner,this.itemId,this.flag));
    } else {

      if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)) {
        AdManager.showInterstitial(owner.activity, AdUnitIds.admobRewardedId, new MediationCaller() {
          @Override
          public void onAdClosed(String adLocation, int rewarded) {
            super.onAdClosed(adLocation, rewarded);

            CommonUtils.saveUnlockedItem(owner.activity, itemId);

            EventLogger.logAction("enter_by_reward");
            EventTracker.getInstance().addCount(1);

            GalleryAdapter.openPlayArea(owner,itemId,flag,true);
          }
        });
      } else {
        EventLogger.showVideoTipDialog(owner.activity, AdUnitIds.rewardAdUnitId,
                new VideoAdCallback(owner,this.itemId,this.flag));
      }

      // These preloads run only when no reward ad was ready, loading an interstitial and the
      // backup reward unit for a later tap.
      AdManager.preloadInterstitial(owner.activity);
      AdManager.preloadRewardAd(owner.activity, AdUnitIds.rewardAdUnitIdBackup);
    }
  }
}
