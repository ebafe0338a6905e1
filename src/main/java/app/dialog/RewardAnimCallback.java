/*
 * Answers the bucket reward ConfirmDialog: only choice 2 acts, building a Lottie view for n.json
 * with images from the images folder and, 50 ms later, running RewardAnimRunnable with type 1 to
 * play it and update the bucket count.
 */
package app.dialog;

import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

public class RewardAnimCallback implements BaseDialog.OnChoiceListener {
    public final StoreDialog storeDialog;

    public RewardAnimCallback(StoreDialog storeDialog) {
        this.storeDialog = storeDialog;
    }

    @Override
    public void onChoice(int returnCode, String msg) {
        if (returnCode == 2) {
            LottieAnimationView animationView = new LottieAnimationView(storeDialog.activity);
            animationView.setAnimation("n.json");
            animationView.setImageAssetsFolder("images");
            // Repeat count 0 plays the animation once, so its end listener fires and the bucket
            // update runs.
            animationView.setRepeatCount(0);
            new Handler().postDelayed(new RewardAnimRunnable(storeDialog, 1, animationView, 1), 50L);
        }
    }
}
