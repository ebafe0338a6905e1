/*
 * Handles the video tip dialog's outcome. onReady shows the reward ad with the same
 * ItemRewardAdListener that PlayAdCallback uses. onFailed logs, shows the video_loading toast and
 * preloads the reward unit for another try. onCancel only logs the close.
 */
package app.gallery;

import android.widget.Toast;

import app.ads.AdUnitIds;
import app.dialog.LoadingDialog;
import app.monetize.AdManager;
import app.util.EventLogger;

import kiss.hug.coloring.book.painting.R;

// Callbacks of the video tip dialog shown when no ad is ready.
public class VideoAdCallback implements LoadingDialog.Listener {
  public final GalleryAdapter owner;
  public final String itemId;
  public final String flag;
  public VideoAdCallback(GalleryAdapter owner, String itemId, String flag) {
    this.owner = owner;
    this.itemId = itemId;
    this.flag = flag;
  }
  @Override
  public void onReady() {

    AdManager.showRewardAd(owner.activity, AdUnitIds.rewardAdUnitId,
            new ItemRewardAdListener(owner, this.itemId, this.flag));
  }

  @Override
  public void onFailed() {
    EventLogger.logEvent(
        "pic_video_fail", "ad load failed:" + AdUnitIds.rewardAdUnitId);

    Toast.makeText(owner.activity, R.string.video_loading, Toast.LENGTH_LONG).show();
    // This preload uses the main reward unit, not the backup unit that PlayAdCallback preloads.
    AdManager.preloadRewardAd(owner.activity, AdUnitIds.rewardAdUnitId);
  }

  @Override
  public void onCancel() {
    EventLogger.logEvent("pic_video_popclose", AdUnitIds.rewardAdUnitId);
  }
}
