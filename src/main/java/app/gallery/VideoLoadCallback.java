/*
 * Reacts to the outcome of the video loading dialog for one ArtListAdapter item: ready shows the
 * reward ad with a VideoAdListener that unlocks and starts the item, failure logs, shows a toast
 * and preloads another ad, and a cancel is only logged.
 */
package app.gallery;

import android.widget.Toast;

import app.ads.AdUnitIds;
import app.dialog.LoadingDialog;
import app.monetize.AdManager;
import app.util.EventLogger;

import kiss.hug.coloring.book.painting.R;

public class VideoLoadCallback implements LoadingDialog.Listener {

    public final ArtListAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoLoadCallback(ArtListAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onReady() {
        AdManager.showRewardAd(adapter.activity,
                AdUnitIds.rewardAdUnitId, new VideoAdListener(adapter, itemId, flag));
    }

    @Override
    public void onFailed() {
        // The reward unit id is included in the logged value.
        EventLogger.logEventWithValue("pic_video_fail", "ad load failed:" + AdUnitIds.rewardAdUnitId);
        Toast.makeText(adapter.activity, R.string.video_loading, Toast.LENGTH_LONG).show();
        AdManager.preloadRewardAd(adapter.activity, AdUnitIds.rewardAdUnitId);
    }

    @Override
    public void onCancel() {
        EventLogger.logEventWithValue("pic_video_popclose",AdUnitIds.rewardAdUnitId);
    }
}
