/*
 * Runs when the StoreDialog's hint counter is released: it reports a user action to AdUtils and,
 * for a user with no hints who is not VIP, offers a rewarded hint through a ConfirmDialog answered
 * by HintRewardAnimCallback.
 */
package app.dialog;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.common.CommonUtils;
import app.coloring.game.util.AdUtils;
import app.touch.TouchScaleListener;
import kiss.hug.coloring.book.painting.R;

public class HintRewardCallback implements TouchScaleListener.ReleaseCallback {
    public final StoreDialog storeDialog;

    public HintRewardCallback(StoreDialog storeDialog) {
        this.storeDialog = storeDialog;
    }

    @Override
    public void onRelease() {
        // Reported on every release, before the checks, so it counts even when no dialog appears.
        AdUtils.INSTANCE.onUserAction();

       boolean hasHintReward = ObjectBoxUtils.getUserAssets().getHint() > 0;
        if (hasHintReward || CommonUtils.isVip(storeDialog.activity)) {
            return;
        }
        try {
            final ConfirmDialog dialog = new ConfirmDialog(storeDialog.activity, R.string.str_play_reward_hint_tips);
            dialog.listener = new HintRewardAnimCallback(storeDialog);
            dialog.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
