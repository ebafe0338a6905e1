/*
 * Receives rewarded-ad callbacks for one GalleryAdapter item. A close with rewarded equal to 1
 * saves the unlock, logs enter_by_reward, adds one to EventTracker and opens the play area flagged
 * as coming from an ad; any other value only logs a cancel.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdUnitIds;
import app.common.CommonUtils;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.tracking.EventTracker;

public class ItemRewardAdListener extends MediationCaller {

    public final GalleryAdapter owner;
    public final String itemId;
    public final String flag;

    public ItemRewardAdListener(GalleryAdapter owner, String itemId, String flag) {
        this.owner = owner;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onAdClosed(String adLocation, int rewarded) {
        super.onAdClosed(adLocation, rewarded);
        // Only exactly 1 grants the unlock; 0 or any other value is treated as a cancel.
        if (rewarded == 1) {
            CommonUtils.saveUnlockedItem(owner.activity, itemId);
            EventLogger.logEvent("enter_by_reward");
            EventTracker.getInstance().addCount(1);
            GalleryAdapter.openPlayArea(owner, itemId, flag, true);
        } else {
            EventLogger.logEventWithValue("pic_video_cancel", AdUnitIds.rewardAdUnitId);
        }
    }

    @Override
    public void onAdImpression(String adLocation) {
        super.onAdImpression(adLocation);
        EventLogger.logEventWithValue("pic_video_impression", AdUnitIds.rewardAdUnitId);
    }

    @Override
    public void onAdError(int errorCode, String errorMessage) {
        super.onAdError(errorCode, errorMessage);
        // After a failure a fresh reward ad is preloaded so the next attempt can find one ready.
        AdManager.preloadRewardAd(owner.activity, AdUnitIds.rewardAdUnitId);
    }

    @Override
    public void onAdLoaded(String adLocation) {
        super.onAdLoaded(adLocation);
    }
}
