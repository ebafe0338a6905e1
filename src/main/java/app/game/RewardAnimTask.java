/*
 * Plays a reward animation and credits buckets. It loads an asset bitmap chosen by imageIndex and
 * swaps it into the Lottie view's "image_0" image. It then shows the view inside the container
 * with id R.id.ri and plays it. When the animation ends, it empties and hides the container,
 * credits imageIndex buckets if updateCounter is 1, and clears the view's drawable and asset
 * delegate. If the container is missing, it credits right away without playing. Every failure is
 * printed, not thrown.
 */
package app.game;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.EventLogger;
import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import kiss.hug.coloring.book.painting.R;

public class RewardAnimTask implements Runnable {
    public final PlayArea playArea;
    /**
     * Selects the asset image and is also the amount passed to ObjectBoxUtils.updateBucket.
     */
    public final int imageIndex;
    public final LottieAnimationView animView;
    /**
     * A value of exactly 1 applies the bucket credit; any other value only plays the animation.
     */
    public final int updateCounter;
    public RewardAnimTask(PlayArea playArea, int imageIndex, LottieAnimationView animView, int updateCounter) {
        this.playArea = playArea;
        this.imageIndex = imageIndex;
        this.animView = animView;
        this.updateCounter = updateCounter;
    }

    @Override
    public void run() {
        try {
            int imageIndex = this.imageIndex;
            Bitmap bitmap = null;
            // Indexes 1 to 3 map to p1, p2 and p3; any other value, such as 5, loads p6.
            if (imageIndex == 1) {
                bitmap = EventLogger.loadAssetBitmap(this.playArea.getApplicationContext(), "images/p1.png");
            } else if (imageIndex == 2) {
                bitmap = EventLogger.loadAssetBitmap(this.playArea.getApplicationContext(), "images/p2.png");
            } else if (imageIndex == 3) {
                bitmap = EventLogger.loadAssetBitmap(this.playArea.getApplicationContext(), "images/p3.png");
            } else {
                bitmap = EventLogger.loadAssetBitmap(this.playArea.getApplicationContext(), "images/p6.png");
            }

            // Replaces the image the Lottie composition uses under the id "image_0".
            this.animView.updateBitmap("image_0", bitmap);
            final LinearLayout container = (LinearLayout) this.playArea.findViewById(R.id.ri);
            LottieAnimationView animView = this.animView;
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        if (container != null) {
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }

                        // The credit is applied when the animation ends, so the counter changes as
                        // the animation finishes. Example: imageIndex 3 calls updateBucket(3) and
                        // shows the value it returns.
                        int counter = RewardAnimTask.this.updateCounter;
                        if (counter == 1) {
                            String bucketText = String.valueOf(ObjectBoxUtils.updateBucket(RewardAnimTask.this.imageIndex));
                            TextView counterText = RewardAnimTask.this.playArea.coinCountText;
                            counterText.setText(bucketText);
                        }

                        // Releases the bitmap and delegate once the animation has ended.
                        RewardAnimTask.this.animView.setImageDrawable(null);
                        RewardAnimTask.this.animView.setImageAssetDelegate(null);
                        RewardAnimTask.this.animView.pauseAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
                @Override
                public void onAnimationCancel(Animator animation) {}
            };

            // The listener is attached before playAnimation, so the end callback is not missed.
            animView.addAnimatorListener(listener);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
                // addView requires animView to have no parent; otherwise Android throws, the outer
                // catch prints it, and nothing plays or is credited.
                container.addView(this.animView);
                this.animView.playAnimation();
            } else {
                // The fallback gives the same credit as the end callback, without any animation.
                int counter = this.updateCounter;
                if (counter == 1) {
                    String bucketText = String.valueOf(ObjectBoxUtils.updateBucket(this.imageIndex));
                    TextView counterText = this.playArea.coinCountText;
                    counterText.setText(bucketText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
