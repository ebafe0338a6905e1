/*
 * Receives rewarded-ad callbacks for one ArtListAdapter item, created by VideoLoadCallback and
 * VideoUnlockCallback. Closed with rewarded equal to 1, it saves the unlock, logs enter_by_reward,
 * adds one to EventTracker and starts painting through startPlay with fromAds true; any other
 * value only logs a cancel.
 */
package app.gallery;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.AdUnitIds;
import app.common.CommonUtils;
import app.monetize.AdManager;
import app.util.EventLogger;
import app.tracking.EventTracker;

public class VideoAdListener extends MediationCaller {
    public final ArtListAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoAdListener(ArtListAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onAdClosed(String adLocation, int rewarded) {
        super.onAdClosed(adLocation, rewarded);
        if (rewarded == 1) {
            CommonUtils.saveUnlockedItem(adapter.activity, itemId);
            EventLogger.logEvent("enter_by_reward");
            EventTracker.getInstance().addCount(1);
            ArtListAdapter.startPlay(adapter, itemId, flag, true);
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
        // An ad error triggers a new preload of the reward unit so a later tap can find one ready.
        super.onAdError(errorCode, errorMessage);
        AdManager.preloadRewardAd(adapter.activity, AdUnitIds.rewardAdUnitId);
    }

    @Override
    public void onAdLoaded(String adLocation) {
        super.onAdLoaded(adLocation);
    }
}
