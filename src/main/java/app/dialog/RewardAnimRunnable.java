/*
 * Plays a reward animation inside StoreDialog and updates the bucket count when it ends. It swaps
 * the animation's image_0 for a bitmap chosen by rewardType, adds the view to the dialog's
 * container R.id.ri and plays it; on end it empties and hides the container, passes rewardType to
 * updateBucket when showBucketCount is 1, and detaches the view's images. Without that container
 * the animation is skipped and the bucket update happens at once.
 */
package app.dialog;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import kiss.hug.coloring.book.painting.R;
import app.util.EventLogger;

public class RewardAnimRunnable implements Runnable {
    public final StoreDialog storeDialog;
    /**
     * Selects the bitmap and is also the amount passed to updateBucket; RewardAnimCallback passes
     * 1.
     */
    public final int rewardType;
    public final LottieAnimationView animationView;
    /**
     * Used as a flag: only the value 1 updates the bucket count and rewrites the z1 counter text.
     */
    public final int showBucketCount;

    public RewardAnimRunnable(StoreDialog storeDialog, int rewardType, LottieAnimationView animationView, int showBucketCount) {
        this.storeDialog = storeDialog;
        this.rewardType = rewardType;
        this.animationView = animationView;
        this.showBucketCount = showBucketCount;
    }

    @Override
    public void run() {
        try {
            Bitmap bucketBitmap;
            // Types 1 to 3 pick p1 to p3; every other value, including 0 and negatives, picks p6.
            if (rewardType == 1){
                bucketBitmap = EventLogger.loadAssetBitmap(storeDialog.activity, "images/p1.png");
            } else if (rewardType == 2){
                bucketBitmap = EventLogger.loadAssetBitmap(storeDialog.activity, "images/p2.png");
            } else if (rewardType == 3){
                bucketBitmap = EventLogger.loadAssetBitmap(storeDialog.activity, "images/p3.png");
            } else {
                bucketBitmap = EventLogger.loadAssetBitmap(storeDialog.activity, "images/p6.png");
            }
            // Replaces the image the composition calls image_0, so one animation can show any
            // reward picture.
            animationView.updateBitmap("image_0", bucketBitmap);

            final LinearLayout container = storeDialog.findViewById(R.id.ri);
            final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        if (container != null) {
                            // Removing all views also removes this animation view, leaving the
                            // container empty for the next reward.
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                        }
                        if (showBucketCount == 1) {
                            TextView bucketView = storeDialog.findViewById(R.id.z1);
                            int updated = ObjectBoxUtils.updateBucket(rewardType);
                            // The value returned by updateBucket becomes the counter text.
                            bucketView.setText(String.valueOf(updated));
                        }
                        animationView.setImageDrawable(null);
                        animationView.setImageAssetDelegate(null);
                        animationView.pauseAnimation();
                    } catch (Exception e) {
                        // A failure is printed and skips the remaining steps, e.g. the bucket
                        // update if clearing the container throws.
                        e.printStackTrace();
                    }
                }
            };
            // Attached before playAnimation so the end event cannot be missed.
            animationView.addAnimatorListener(listener);

            if (container != null) {
                container.setVisibility(View.VISIBLE);
                container.addView(animationView);
                animationView.playAnimation();
            } else if (showBucketCount == 1) {
                TextView bucketView = storeDialog.findViewById(R.id.z1);
                int updated = ObjectBoxUtils.updateBucket(rewardType);
                bucketView.setText(String.valueOf(updated));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
