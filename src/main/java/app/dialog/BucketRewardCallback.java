/*
 * Runs when the StoreDialog's bucket counter is released and, for a user with no buckets who is
 * not VIP, asks through a ConfirmDialog whether to take a rewarded bucket; RewardAnimCallback
 * handles the answer.
 */
package app.dialog;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.common.CommonUtils;
import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public class BucketRewardCallback implements TouchScaleListener.ReleaseCallback {
    public final StoreDialog storeDialog;

    public BucketRewardCallback(StoreDialog storeDialog) {
        this.storeDialog = storeDialog;
    }

    @Override
    public void onRelease() {
        boolean hasBucketReward = ObjectBoxUtils.getUserAssets().getBucket() > 0;
        // Any positive bucket count or VIP status ends here without a dialog.
        if (hasBucketReward || CommonUtils.isVip(storeDialog.activity)) {
            return;
        }
        try {
            final ConfirmDialog dialog = new ConfirmDialog(storeDialog.activity, R.string.str_play_reward_bucket_tips);
            dialog.listener = new RewardAnimCallback(storeDialog);
            dialog.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
