/*
 * A full-screen reward dialog with a claim button and a watch-video button. Claim shows the splash
 * interstitial when AdManager allows it and finishes with result 0 once that ad closes, or at once
 * otherwise. Video shows the backup reward ad if ready, else the rewarded-id interstitial if
 * ready, else a loading toast; the ad callbacks then finish with result 1 or 0. finishWithResult
 * dismisses and, when a listener is set, triggers showRewardAnimation with 6 for result 1 and 3
 * for result 0.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.item.AssetsItem;

import app.ads.AdUnitIds;
import app.analytics.AnalyticsHub;
import app.common.CommonUtils;
import app.game.RewardDialogListener;
import app.util.EventLogger;
import app.monetize.AdManager;
import app.ui.listener.StateMarker;
import kiss.hug.coloring.book.painting.R;

public class RewardDialog extends Dialog {

    public final Activity activity;
    public TextView messageView;
    /**
     * Set by the caller; finishWithResult casts it to RewardDialogListener, so any value assigned
     * here must be of that type.
     */
    public StateMarker listener;
    /**
     * Mirrors setCancelable but is read only in onCreate, so changing it after the dialog is
     * created does not add or remove the background click handler.
     */
    public boolean cancelable = true;
    /**
     * No code in this class sets it to true; it has to be set before onCreate for the message view
     * to be visible, otherwise that view is GONE.
     */
    public boolean showMessage = false;

    @Override
    public void setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        cancelable = cancel;
    }

    public RewardDialog(@NonNull Activity activity , AssetsItem item, boolean first) {
        super(activity, R.style.yk);

        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl);
        // Makes the window match its parent in both directions, so the layout, including the
        // background view, covers the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        messageView = findViewById(R.id.t_);
        if (showMessage){
            messageView.setVisibility(View.VISIBLE);
        }else {
            messageView.setVisibility(View.GONE);
        }
        View bg = findViewById(R.id.i2);
        // Alpha 80 out of 255 leaves the background drawable about 31% opaque.
        bg.getBackground().setAlpha(80);
        findViewById(R.id.ns).setBackgroundResource(R.drawable.gg);
        ImageView iv = findViewById(R.id.fc);
        iv.setImageResource(R.mipmap.b);
        if (cancelable){//可取消时点击背景关闭
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        TextView claimButton = findViewById(R.id.t9);
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches end in finishWithResult with 0, so the claim reward is the same
                // whether or not an interstitial is shown.
                if (AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId , activity)){
                    AdManager.showInterstitial(activity, AdUnitIds.splashAdUnitId /*splash ad unit id*/, new MediationCaller() {
                        @Override
                        public void onAdClosed(String unitId, int action) {
                            super.onAdClosed(unitId, action);
                            EventLogger.logAction("ad_interstitial_enter");
                            finishWithResult(RewardDialog.this, 0);
                        }
                    });
                }else 
                    finishWithResult(RewardDialog.this, 0);
            }
        });

        TextView doubleClaim = findViewById(R.id.fd);
        doubleClaim.setText(R.string.str_double_claim);
        LottieAnimationView animation = findViewById(R.id.ti);
        View video = findViewById(R.id.bb);
        // Animation ti plays first; when it ends, animation g_ starts and the video view is
        // passed, with 2500, to disableClickFor.
        Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LottieAnimationView animation = findViewById(R.id.g_);
                animation.playAnimation();
                CommonUtils.disableClickFor(video/*button*/, 2500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };
        animation.addAnimatorListener(animationListener);//注册动画监听
        animation.playAnimation();

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 添加进度奖励按钮点击统计
                AnalyticsHub.INSTANCE.sendEvent("progress_reward_watch");
                
                // The fallback shows the AdMob rewarded id as an interstitial. After either
                // fallback branch, both the game interstitial and the backup reward ad are
                // requested to load again.
                if (!AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup /*reward ad unit id*/)){
                    if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)){
                        AdManager.showInterstitial(activity, AdUnitIds.admobRewardedId, new RewardAdCaller(RewardDialog.this));
                    }else {
                        Toast.makeText(activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                    }

                    AdManager.loadGameInterstitial(activity);
                    AdManager.preloadRewardAd(activity, AdUnitIds.rewardAdUnitIdBackup /*reward ad unit id*/);
                }else {//ready
                    // RewardVideoCaller finishes with 1 when the ad closes with result 1, and with
                    // 0 otherwise.
                    AdManager.showRewardAd(activity, AdUnitIds.rewardAdUnitIdBackup/*reward ad unit id*/, new RewardVideoCaller(RewardDialog.this));
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Dismisses first and then acts only if a listener is set. Result 1 calls
     * showRewardAnimation(1, 6), result 0 calls showRewardAnimation(1, 3), and any other value
     * does nothing beyond the dismiss.
     */
    public static void finishWithResult(RewardDialog dialog, int result){
        dialog.dismiss();
        if (null != dialog.listener){
            RewardDialogListener rewardDialogListener = (RewardDialogListener)dialog.listener;
            if (result == 1){
                rewardDialogListener.playArea.showRewardAnimation(1, 6);
            }else if (result == 0)
                rewardDialogListener.playArea.showRewardAnimation(1, 3);
        }
    }
}
