/*
 * Choice listener for the store dialog's hint reward. On return code 2 it builds a one-shot Lottie
 * view from n.json and posts RewardAnimRunnable 50 ms later. It then calls updateHint(2) and
 * refreshes the hint count text. Any other code is ignored.
 */
package app.dialog;

import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.common.CommonUtils;

/**
 * Hint counterpart of RewardAnimCallback: choice 2 plays the reward animation and adds two hints.
 */
public class HintRewardAnimCallback implements BaseDialog.OnChoiceListener {
    public final StoreDialog storeDialog;

    public HintRewardAnimCallback(StoreDialog storeDialog) {
        this.storeDialog = storeDialog;
    }

    @Override
    public void onChoice(int returnCode, String msg) {
        if (returnCode == 2) {
            LottieAnimationView animationView = new LottieAnimationView(storeDialog.activity);
            animationView.setAnimation("n.json");
            animationView.setImageAssetsFolder("images");
            animationView.setRepeatCount(0);
            new Handler().postDelayed(new RewardAnimRunnable(storeDialog, 2, animationView, 0), 50L);
            // The stored count is updated before the next line reads it, so the text shows the new
            // total without waiting for the animation.
            ObjectBoxUtils.updateHint(2);
            storeDialog.hintText.setText(CommonUtils.getHintCountText(storeDialog.activity));
        }
    }
}
