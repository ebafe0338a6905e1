/*
 * Runs one colour-by-number painting screen. It unpacks a picture's zipped data, builds the
 * palette from the palette file, loads the drawing into paintView, and saves progress and the
 * finished image. Most delayed and cross-object work goes through MessageHandler, whose codes
 * drive loading progress, retries and failures, the tutorial, exit, image saving and a reward-ad
 * offer loop. In that loop, MSG_WHAT_SHOW_AD shows the reward button for 8 s and
 * MSG_WHAT_HIDE_ANIM waits 40 s before offering again; AdEventListener callbacks and the resumed,
 * pendingOffer and offerClicked flags steer it. Palette state is shared between the AreaManager
 * singleton and paletteAdapter, and onDestroy releases both.
 */
package com.calvofen.jesus;

import android.animation.Animator;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUnitIds;
import app.ads.DeviceConfig;
import app.game.AdShowTask;
import app.game.AdsTimerStarter;
import app.game.ColorFinishedHandler;
import app.game.CountdownTimer;
import app.game.DialogActionHandler;
import app.game.FillActionHandler;
import app.game.HintActionHandler;
import app.game.OpenCompletedListener;
import app.game.PaintLoadCallback;
import app.game.PathScrollHelper;
import app.game.PlayAreaAnimListener;
import app.game.PlayAreaFinishTask;
import app.game.PreviewActionHandler;
import app.game.ExitActionHandler;
import app.game.RewardAnimTask;
import app.analytics.AnalyticsHub;
import app.coloring.game.anim.CustomItemAnimator;
import app.painting.canvas.AreaManager;
import app.painting.canvas.PaintingData.AreaItem;
import app.dialog.AnimationDialog;
import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.gallery.ColorAdapter;
import app.gallery.TopSpacingDecoration;
import app.ui.listener.ActionCallback;
import app.ui.listener.AreaCallback;
import app.ui.listener.SelectionMarker;
import app.monetize.AdManager;
import app.touch.TouchScaleListener;
import app.coloring.game.util.BitmapUtils;
import app.util.EventLogger;
import app.tracking.EventTracker;
import app.helper.PrefsHelper;
import app.util.BaseCountDownTimer;
import app.common.CommonUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.config.RequestClient;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.animator.SmoothScrollLayoutManager;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kiss.hug.coloring.book.painting.R;

import org.json.JSONArray;

public class PlayArea extends AppCompatActivity implements View.OnClickListener {
    /**
     * 广告监听器
     */
    public class AdEventListener extends MediationCaller {
        /**
         * Runs when a reward ad closes. Reward type 1 calls showRewardAnimation(1, 3), which
         * passes 3 to ObjectBoxUtils.updateHint and shows the returned count. Whatever the type,
         * the next offer is scheduled 40 s later. This is how the offer loop resumes after a
         * tapped button, because MSG_WHAT_HIDE_ANIM stops rescheduling once offerClicked is set.
         */
        @Override
        public void onAdClosed(String adUnitId, int rewardType) {
            super.onAdClosed(adUnitId, rewardType);
            if (rewardType == 1) {
                PlayArea.this.showRewardAnimation(1, 3);
            }

            messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 40*1000L);
        }

        @Override
        public void onAdImpression(String adId) {
            super.onAdImpression(adId);
            EventLogger.logMessage("video_impression", adId);

            Message msg = Message.obtain();
            msg.what = MSG_WHAT_PRELOAD_AD;
            msg.obj = adId;
            // Both impression (after 1 s) and error (after 0.5 s) lead to MSG_WHAT_PRELOAD_AD, which
            // preloads the next reward ad. msg.obj is not otherwise used.
            messageHandler.sendMessageDelayed(msg, 1000L);
        }

        @Override
        public void onAdError(int errorCode, String message) {
            super.onAdError(errorCode, message);
            Message msg = Message.obtain();
            msg.what = MSG_WHAT_PRELOAD_AD;
            msg.obj = "";
            messageHandler.sendMessageDelayed(msg, 500L);
            // As after a close, the next offer comes 40 s later.
            messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 40*1000L);
        }
    }

    /**
     * Becomes the exit dialog's listener in showExitDialog. Confirming does not finish directly.
     * It records tracker event 6 and posts MSG_WHAT_EXIT_CONFIRMED with 1100 in arg1, and the
     * handler passes that value to setResult before saving or finishing. Cancelling only logs
     * exit_cancel.
     */
    public class ExitDialogListener implements ActionCallback {
        ExitDialogListener() {
        }

        @Override
        public void onConfirm() {
            EventTracker.getInstance().record(6);
            Message message = Message.obtain();
            message.arg1 = 1100;
            message.what = MSG_WHAT_EXIT_CONFIRMED;
            PlayArea.this.messageHandler.sendMessage(message);
        }

        @Override
        public void onCancel() {
            EventLogger.logEventName("exit_cancel");
        }
    }

    /**
     * 主页返回通知
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        /**
         * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, for instance
         * when the Home button is pressed. Progress is saved with finish set to true, so when
         * nothing is filled saveProgress returns without closing the screen. hasFinished is false,
         * so the row is stored as inprogress. Other actions are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            CommonUtils.logTag("HomeWatcherReceiver");
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                PlayArea.saveProgress(PlayArea.this, true, false);
            }
        }
    }

    /**
     * Adds nothing to SelectionMarker. onCreate hands an instance to
     * paintView.setImageViewScaleListener.
     */
    public class ImageViewScaleListener implements SelectionMarker {
    }

    /**
     * Built in onCreate with the no-argument Handler constructor, so it is bound to the main
     * thread's Looper and every case runs on the UI thread, where views may be touched. Each case
     * returns on its own, and codes not listed fall to default and are dropped.
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One step of the reward-offer loop, with readiness checked on the backup reward
                // unit. When an ad is ready and the screen is in front, the button is shown,
                // animated and made clickable, and MSG_WHAT_HIDE_ANIM hides it after 8 s. When no
                // ad is ready, a load starts, the button is hidden and the check repeats in 40 s,
                // so the loop keeps polling until an ad is available.
                case MSG_WHAT_SHOW_AD: {
                    if (AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup)) {
                        // While paused, the offer is deferred. onResume sees pendingOffer and asks
                        // again 2 s after returning.
                        if (!PlayArea.this.resumed) {
                            PlayArea.this.pendingOffer = true;
                        } else {
                            PlayArea.this.rewardButton.setVisibility(View.VISIBLE);
                            LottieAnimationView button = PlayArea.this.rewardButton;
                            PlayAreaAnimListener animListener = new PlayAreaAnimListener(PlayArea.this);
                            button.addAnimatorListener(animListener);
                            PlayArea.this.rewardButton.playAnimation();
                            PlayArea.this.rewardButton.setClickable(true);
                            PlayArea.this.messageHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE_ANIM, 8000L);
                            PlayArea.this.pendingOffer = false;
                            PlayArea.this.offerClicked = false;
                        }
                    } else {
                        AdManager.preloadRewardAd(PlayArea.this, AdUnitIds.rewardAdUnitIdBackup);
                        PlayArea.this.hideRewardButton();
                        PlayArea.this.messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 40*1000L);
                    }
                    return;
                }
                case MSG_WHAT_HIDE_ANIM: {
                    PlayArea playArea = PlayArea.this;
                    playArea.hideRewardButton();
                    // 5 * 8000 ms = 40 s before the next offer. Once the button was tapped, this
                    // path stops rescheduling and onAdClosed or onAdError posts the next offer.
                    if (!playArea.offerClicked) {
                        playArea.messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 5 * 8000L);
                        return;
                    }
                    return;
                }
                case MSG_WHAT_PRELOAD_AD: {
                    PlayArea.this.preloadRewardAd();
                    return;
                }
                case MSG_WHAT_LOADED: {
                    ObjectBoxUtils.updatePaintingItem("loaded_data", PlayArea.this.itemId, BannerFactory.create().getVersion());
                    AnalyticsHub.INSTANCE.logEvent("pic_loading_time", PlayArea.this.itemId);
                    EventLogger.logMessage("pic_loading_success", PlayArea.this.itemId);
                    return;
                }
                case MSG_WHAT_TASK_PREPARE: {
                    EventLogger.logMessage("play_download_res", PlayArea.this.itemId);
                    return;
                }
                // Ends the tutorial stage. An interstitial on the splash unit is shown first, but
                // only when AdManager.canShowInterstitial allows it. 500 ms later the tutorial
                // layer and hint panel are hidden, the Lottie view R.id.rp is stopped and emptied,
                // and the sp:tutorial:play flag is stored. Only then do the coin, fill and hint
                // panels get their touch handlers.
                case MSG_WHAT_TIP_SHOW: {
                    if (AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId, PlayArea.this)) {
                        AdManager.showInterstitial(PlayArea.this, AdUnitIds.splashAdUnitId, new MediationCaller() {
                            @Override
                            public void onAdClosed(String adUnitId, int rewardType) {
                                super.onAdClosed(adUnitId, rewardType);
                                EventLogger.logEventName("ad_interstitial_enter");
                            }
                        });
                    }
                    PlayArea.this.messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PlayArea.this.tutorialLayer.setVisibility(View.GONE);
                            LottieAnimationView handView = (LottieAnimationView) PlayArea.this.findViewById(R.id.rp);
                            if (handView != null) {
                                handView.cancelAnimation();
                                handView.setImageDrawable(null);
                                handView.setImageBitmap(null);
                            }
                            PrefsHelper.setFlag(PlayArea.this, "sp:tutorial:play");
                            DeviceConfig.sdkCounter++;
                            PlayArea.this.hintPanel.setVisibility(View.GONE);
                            new TouchScaleListener().bindTouchWithFlag(PlayArea.this.coinPanel, false, new DialogActionHandler(PlayArea.this));
                            new TouchScaleListener().bindTouchWithFlag(PlayArea.this.fillToolPanel, false, new FillActionHandler(PlayArea.this));
                            new TouchScaleListener().bindTouchWithFlag(PlayArea.this.hintToolPanel, false, new HintActionHandler(PlayArea.this));
                        }
                    }, 500L);
                    return;
                }
                // Starts the ad cycle. The first offer comes after 20 s, sooner than the 40 s used
                // between later offers, and it is scheduled before the ad-free check. The rest
                // runs only when paintView exists and the user is not ad-free. It creates the
                // adListener that onClick passes to showRewardAd, calls showInterstitial at once
                // when at least 80 percent is coloured, and posts AdsTimerStarter and AdShowTask 1
                // s and 2 s later.
                case MSG_WHAT_START_ADS: {
                    PlayArea.this.messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 20*1000L);
                    final MessageHandler handler = PlayArea.this.messageHandler;
                    if (!(PlayArea.this.paintView == null || CommonUtils.isAdFree(PlayArea.this.getApplicationContext()))) {
                        PlayArea.this.adListener = new AdEventListener();
                        if (PlayArea.this.paintView.getColorPercent() >= 80) {
                            PlayArea.this.showInterstitial();
                        }
                        handler.postDelayed(new AdsTimerStarter(PlayArea.this), 1000L);
                        handler.postDelayed(new AdShowTask(PlayArea.this), 2000L);
                    }
                    return;
                }
                // arg1 is read as a percentage. Dividing by 100f maps it to Lottie's 0 to 1
                // progress range, so 45 becomes 0.45 and the label reads Loading 45 %. After
                // onDestroy the update is dropped.
                case MSG_WHAT_UPD_PROGRESS: {
                    int progress = msg.arg1;
                    if (!PlayArea.this.destroyed) {
                        LottieAnimationView loadingView = (LottieAnimationView) PlayArea.this.findViewById(R.id.rp);
                        loadingView.setProgress(progress / 100f);
                        PlayArea.this.loadingText.setText("Loading " + progress + " % ");
                        return;
                    }
                    return;
                }
                // String.valueOf turns a null obj into the text null rather than throwing. The
                // failure is logged under itemId, the text is toasted, and the screen closes with
                // result 4444 through finishWithResult.
                case MSG_WHAT_LOAD_EXCEPTION: {
                    String message = String.valueOf(msg.obj);
                    AnalyticsHub.INSTANCE.logEvent("play_fail_download", PlayArea.this.itemId);
                    Toast.makeText(PlayArea.this, message, Toast.LENGTH_LONG).show();
                    PlayArea.this.finishWithResult();
                    return;
                }
                // Reloads from assets while the screen is alive. loadPaintData counts this call
                // toward its retry limit.
                case MSG_WHAT_DOWNLOAD_DATA: {
                    if (!PlayArea.this.destroyed && PlayArea.this.paintView != null) {
                        PlayArea.this.loadPaintData(true);
                        return;
                    }
                    EventLogger.logMessage("unexpected", "onFinished:mOPImageView is NULL.");
                    return;
                }
                // One LoadingDialog is built lazily and reused, so repeated messages reshow the
                // same dialog. MSG_WHAT_OPEN_COMPLETED dismisses it.
                case MSG_WHAT_SHOW_DIALOG: {
                    if (PlayArea.this.loadingDialog == null) {
                        PlayArea.this.loadingDialog = new LoadingDialog(PlayArea.this);
                    }
                    PlayArea.this.loadingDialog.show();
                    return;
                }
                // removeCallbacksAndMessages(null) cancels every pending message and runnable,
                // which ends the reward-offer loop and any queued tutorial step. The receiver
                // field is nulled after unregistering. The drawable is then rendered with 1080
                // passed to drawableToBitmap and written as a quality-100 JPEG to the artwork
                // path. A failure there is only printed, and the AnimationDialog with
                // OpenCompletedListener still opens.
                case MSG_WHAT_OPEN_COMPLETED: {
                    if (PlayArea.this.loadingDialog != null && PlayArea.this.loadingDialog.isShowing()) {
                        PlayArea.this.loadingDialog.dismiss();
                    }
                    PlayArea.this.messageHandler.removeCallbacksAndMessages(null);

                    if (homeReceiver != null) {
                        PlayArea.this.unregisterReceiver(homeReceiver);
                        homeReceiver = null;
                    }
                    Context context = getApplicationContext();
                    Drawable drawable = paintView.getMyDrawable();
                    String id = itemId;
                    try {
                        Bitmap result = BitmapUtils.drawableToBitmap(drawable, 1080);
                        File file = new File(CommonUtils.getArtworkPath(context, id));
                        FileOutputStream out = new FileOutputStream(file);
                        result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        result.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AnimationDialog animationDialog = new AnimationDialog(PlayArea.this);
                    animationDialog.callback = new OpenCompletedListener(PlayArea.this);
                    animationDialog.show();
                    return;
                }
                // The colour picked before the thumbnail is kept in pickColor and restored at the
                // end. The thumbnail is sized to the screen width less 6 dp, unlike the 1080 used
                // for the artwork file.
                case MSG_WHAT_SAVE_THUMB: {
                    String pickColor = PlayArea.this.paintView.getPickColor();
                    String paletteText = CommonUtils.readFileText(CommonUtils.getPalettePath(PlayArea.this.getApplicationContext(), PlayArea.this.itemId));
                    // 临时切换到调色板中不存在的随机颜色以生成缩略图
                    String randomColor;
                    do {
                        // Math.random() lies in [0, 1), so the value spans 100000 to 999999 and is
                        // always six digits. For example, 0.5 gives (4.5 + 1) * 100000 = 550000
                        // and the colour #550000. The loop draws again while those digits appear
                        // anywhere in the palette file's text, which is a plain substring test.
                        randomColor = (int) ((Math.random() * 9.0 + 1.0) * 100000.0) + "";
                    } while (paletteText.contains(randomColor));
                    String tempColor = "#" + randomColor;
                    PlayArea.this.paintView.selectColor(tempColor);
                    int width = CommonUtils.getScreenWidth(PlayArea.this) - CommonUtils.dpToPx(PlayArea.this, 6.0f);
                    Context context = getApplicationContext();
                    Drawable drawable = paintView.getMyDrawable();
                    String id = itemId;
                    try {
                        Bitmap result = BitmapUtils.drawableToBitmap(drawable, width);
                        File file = new File(CommonUtils.getThumbPath(context, id));
                        FileOutputStream out = new FileOutputStream(file);
                        result.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                        result.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even when writing the thumbnail failed, because the catch above only
                    // prints.
                    PlayArea.this.paintView.selectColor(pickColor);
                    return;
                }
                // Retries through loadPaintData while retryCount is below 5. loadPaintData
                // increments the count before unzipping, so a failure on its fifth call leaves
                // retryCount at 5. The toast then shows, no retry follows, and the screen stays
                // open.
                case MSG_WHAT_UNZIP_FAILED: {
                    if (PlayArea.this.retryCount >= 5) {
                        Toast.makeText(PlayArea.this, R.string.data_unzip_failed, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        PlayArea.this.loadPaintData(true);
                        return;
                    }
                }
                // Posted by loadPaintData on its sixth call. data.zip is deleted from dataPath
                // before the screen closes through finishWithResult.
                case MSG_WHAT_LOAD_PIC_FAILED: {
                    EventLogger.logMessage("play_fail_render", "retry max:" + retryCount);
                    Toast.makeText(PlayArea.this, R.string.data_load_failed, Toast.LENGTH_SHORT).show();
                    CommonUtils.deleteFile(dataPath, "data.zip");
                    PlayArea.this.finishWithResult();
                    return;
                }
                // arg1 comes from ExitDialogListener. Colour percent and hint count go through
                // EventLogger.formatValue with 3 and 4 before being logged with itemId. When
                // completeOnExit is set, progress is saved with finish false and marked completed
                // only at exactly 100 percent; saveProgress itself closes the screen when nothing
                // is filled. Otherwise the screen closes without saving.
                case MSG_WHAT_EXIT_CONFIRMED: {
                    Intent intent = new Intent();
                    PlayArea.this.setResult(msg.arg1, intent);

                    String percentText = EventLogger.formatValue("" + PlayArea.this.paintView.getColorPercent(), 3);
                    String hintText = EventLogger.formatValue("" + ObjectBoxUtils.getUserAssets().getHint(), 4);
                    EventLogger.logMessage("exit_confirm", percentText + "," + hintText + "," + PlayArea.this.itemId);
                    //保存并退出
                    if (PlayArea.this.completeOnExit) {
                        OilPaintImageView view = PlayArea.this.paintView;
                        if (view != null) {
                            PlayArea.saveProgress(PlayArea.this, false, view.getColorPercent() == 100);
                        } else {
                            PlayArea.saveProgress(PlayArea.this, false, false);
                        }
                    } else {
                        PlayArea.this.finishWithResult();
                    }
                    return;
                }
                // Shows the splash-unit interstitial without the canShowInterstitial check used in
                // MSG_WHAT_TIP_SHOW. Its closed callback does nothing.
                case MSG_WHAT_SHOW_INTERSTITIAL: {
                    CommonUtils.recordAdEvent();
                    AdManager.showInterstitial(PlayArea.this, AdUnitIds.splashAdUnitId, new MediationCaller() {
                        @Override
                        public void onAdClosed(String adUnitId, int rewardType) {
                        }
                    });
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Static, so callers pass the activity in. The Home receiver passes finish true and the exit
     * path passes false. A null or empty filled-id string means nothing was painted: with finish
     * false the screen just closes, and with finish true nothing happens. Otherwise the painting
     * row is updated on the calling thread first. PlayAreaFinishTask then runs on a one-thread
     * pool, and shutdown lets that queued task run while accepting no others.
     */
    public static void saveProgress(PlayArea playArea, boolean finish, boolean hasFinished) {
        if (playArea.paintView.getFilledIds() == null || playArea.paintView.getFilledIds().equalsIgnoreCase("")) {
            if (!finish) {
                playArea.finishWithResult();
                return;
            }
            return;
        }
        // hasFinished chooses the status, completed or inprogress. The row stores filled ids,
        // picked colour, sorted colours and percent.
        ObjectBoxUtils.updatePaintingItem(hasFinished ? "completed" : "inprogress", playArea.itemId, playArea.paintView.getFilledIds(), playArea.paintView.getPickColor(), playArea.paintView.getAllSortColor(), playArea.paintView.getColorPercent());
        ExecutorService pool = Executors.newFixedThreadPool(1);
        pool.submit(new PlayAreaFinishTask(playArea, finish, hasFinished));
        pool.shutdown();
    }

    /**
     * reward picks the overlay image: 1, 2 and 3 map to p1, p2 and p3, and any other value maps to
     * p6. The view is built now but configured and attached 50 ms later through a Handler on the
     * calling thread's Looper. With type 1, the finally block passes reward to
     * ObjectBoxUtils.updateHint and shows the returned value, even if loading the animation threw.
     */
    public void showRewardAnimation(final int type, final int reward) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        lottieAnimationView.setAnimation("n.json");
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setRepeatCount(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap;
                    if (reward == 1) {
                        bitmap=EventLogger.loadBitmap(getApplicationContext(),"images/p1.png");
                    } else if (reward == 2) {
                        bitmap=EventLogger.loadBitmap(getApplicationContext(),"images/p2.png");
                    }else if (reward == 3) {
                        bitmap=EventLogger.loadBitmap(getApplicationContext(),"images/p3.png");
                    } else {
                        bitmap=EventLogger.loadBitmap(getApplicationContext(),"images/p6.png");
                    }
                    // Replaces the Lottie image asset with id image_0 by the chosen bitmap, so one
                    // animation file serves every reward image.
                    lottieAnimationView.updateBitmap("image_0",bitmap);
                    final LinearLayout linearLayout = (LinearLayout) PlayArea.this.findViewById(R.id.rj);
                    final LottieAnimationView animationView = lottieAnimationView;
                    // When the single play ends, the container is emptied and hidden. The view's
                    // drawable and asset delegate are cleared, so it no longer references the
                    // bitmap.
                    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            try {
                                if (linearLayout != null) {
                                    linearLayout.removeAllViews();
                                    linearLayout.setVisibility(View.GONE);
                                }
                                animationView.setImageDrawable(null);
                                animationView.setImageAssetDelegate(null);
                                animationView.pauseAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    };
                    lottieAnimationView.addAnimatorListener(listener);
                    // If the container R.id.rj is absent, the animation never plays, but the
                    // finally block still runs.
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        linearLayout.addView(lottieAnimationView);
                        lottieAnimationView.playAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (type == 1) {
                        hintCountText.setText(String.valueOf(ObjectBoxUtils.updateHint(reward)));
                    }
                }
            }
        }, 50L);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Message codes dispatched by MessageHandler. Each must differ from the others, because the
     * switch picks its case by value.
     */
    private static final int MSG_WHAT_SHOW_AD = 3001;
    private static final int MSG_WHAT_HIDE_ANIM = 3002;
    private static final int MSG_WHAT_PRELOAD_AD = 4001;
    public static final int MSG_WHAT_UPD_PROGRESS = 5001;
    private static final int MSG_WHAT_LOAD_EXCEPTION = 5002;
    private static final int MSG_WHAT_DOWNLOAD_DATA = 5003;
    public static final int MSG_WHAT_LOADED = 5005;
    public static final int MSG_WHAT_TIP_SHOW = 6003;
    public static final int MSG_WHAT_START_ADS = 6004;
    private static final int MSG_WHAT_TASK_PREPARE = 7001;
    public static final int MSG_WHAT_SHOW_DIALOG = 8001;
    public static final int MSG_WHAT_OPEN_COMPLETED = 8002;
    public static final int MSG_WHAT_SAVE_THUMB = 8003;
    private static final int MSG_WHAT_UNZIP_FAILED = 8004;
    private static final int MSG_WHAT_LOAD_PIC_FAILED = 8005;
    private static final int MSG_WHAT_EXIT_CONFIRMED = 8006;
    private static final int MSG_WHAT_SHOW_INTERSTITIAL = 8007;

    /**
     * Filled with four event names in initUi and cleared in releaseResources.
     */
    public final List<String> paintingKeys = new ArrayList<>();
    /**
     * Set when an offer comes due while the screen is paused. onResume then asks again 2 s later
     * unless the user is ad-free.
     */
    public boolean pendingOffer = false;

    /**
     * Built in initUi. While it is null, showExitDialog closes the screen at once.
     */
    public ChoiceDialog exitDialog;
    public LoadingDialog loadingDialog;
    public boolean ready = true;
    /**
     * Non-null exactly while registered, because both unregister sites null it.
     */
    public HomeWatcherReceiver homeReceiver = null;
    public BaseCountDownTimer scheduledTask;
    /**
     * The countdown started after a successful asset unzip. loadPaintData stops a running one
     * before replacing it, so it never leaves two running.
     */
    public BaseCountDownTimer delayedTask;
    public Timer taskTimer;
    /**
     * Duration in ms that loadPaintData passes to CountdownTimer, with a 30 ms step.
     */
    public long firstHalfMs = 1500;
    public long secondHalfMs = 1500;

    /**
     * Preloads the backup reward ad. Nothing is shown here.
     */
    public final void preloadRewardAd() {
        AdManager.preloadRewardAd(this, AdUnitIds.rewardAdUnitIdBackup);
    }

    /**
     * Must run after setContentView, since every lookup reads that layout. The palette list gets
     * new layout params that anchor it to the bottom with a bottom margin of 80 dp on tablets and
     * 65 dp otherwise, replacing the layout's own params. The tutorial layer starts visible, and
     * MSG_WHAT_TIP_SHOW hides it.
     */
    public final void bindViews() {

        tutorialLayer = findViewById(R.id.ro);
        tutorialLayer.setVisibility(View.VISIBLE);

        this.paintView = findViewById(R.id.r_);
        paletteList = findViewById(R.id.gk);
        FrameLayout.LayoutParams paletteParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paletteParams.gravity=Gravity.BOTTOM;
        paletteParams.setMargins(0,0,0, EventLogger.dpToPx(this,EventLogger.isTablet(this)?80.0f:65.0f));
        paletteList.setLayoutParams(paletteParams);

        hintToolPanel = findViewById(R.id.k7);
        hintCountText = findViewById(R.id.k8);
        previewButton = findViewById(R.id.td);
        coinPanel = findViewById(R.id.nu);
        hintPanel = findViewById(R.id.fg);
        fillToolPanel = findViewById(R.id.k6);
        TextView progressText = findViewById(R.id.fh);
        coinCountText = findViewById(R.id.k5);
        rewardButton = findViewById(R.id.bv);
        backButton = findViewById(R.id.l2);
        loadingText = findViewById(R.id.z2);
        helpButton = findViewById(R.id.rs);
    }

    public boolean interstitialShown = false;
    /**
     * interstitialShown is set before the ad-free check, so the method acts at most once per
     * activity instance, whether or not ads run. The interstitial unit depends on
     * PackageUtils.isRussia. A reward ad is also preloaded when none is ready.
     */
    public final void showInterstitial() {
        if (interstitialShown) return;
        interstitialShown = true;
        if (CommonUtils.isAdFree(this)) return;
        if (!PackageUtils.isRussia) {
            AdManager.loadInterstitial(this, AdUnitIds.splashAdUnitIdBackup, true, null);
        } else {
            AdManager.loadInterstitial(this, AdUnitIds.interstitialDemoId, true, null);
        }
        if (!AdManager.isRewardReady(AdUnitIds.rewardAdUnitIdBackup)) {
            AdManager.preloadRewardAd(this, AdUnitIds.rewardAdUnitIdBackup);
        }
    }

    /**
     * Shared closing path for load failures, exits without saving, and saveProgress with nothing
     * filled. It switches ads off through AdRunEnvironment and sets 4444 as the result before
     * finish, replacing any result set earlier.
     */
    public final void finishWithResult() {
        AdRunEnvironment.setAdSwitchEnable(false);
        setResult(4444);
        finish();
    }

    /**
     * Called from onDestroy after destroyed is set. It drops the references to views, dialogs, the
     * palette adapter and ids. messageHandler is nulled too, so nothing can post through this
     * field afterwards.
     */
    public final void releaseResources() {
        if (messageHandler!=null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler=null;
        }
        if (rewardButton != null) {
            rewardButton.setImageDrawable(null);
            rewardButton = null;
        }

        if (this.paletteList != null) {
            this.paletteList.setLayoutManager(null);
            this.paletteList.setAdapter(null);
            this.paletteList.removeAllViews();
            this.paletteList = null;
        }

        if (paletteAdapter != null) {
            ColorAdapter adapter = paletteAdapter;
            List<AreaItem> colorList = adapter.items;
            if (colorList != null) {
                colorList.clear();
                adapter.items = null;
            }
            Map<String, ColorAdapter.PaletteViewHolder> holderMap = adapter.holderMap;
            if (holderMap != null) {
                holderMap.clear();
                adapter.holderMap = null;
            }
            adapter.context = null;
            adapter.scrollHelper = null;
            adapter.finishedHandler = null;
            // AreaManager is a static singleton. Clearing its lists and nulling
            // AreaManager.instance keeps this picture's palette out of static state once the
            // screen is gone.
            AreaManager manager = AreaManager.getInstance();
            manager.items.clear();
            manager.originalItems.clear();
            AreaManager.instance = null;
            paletteAdapter = null;
        }

        exitDialog = null;

        hintCountText = null;
        progressBar = null;
        if (tutorialLayer != null) {
            tutorialLayer.removeAllViews();
            tutorialLayer = null;
        }
        previewButton = null;
        coinCountText = null;
        loadingText = null;
        hintToolPanel = null;
        hintPanel = null;
        fillToolPanel = null;
        backButton = null;

        currentColor = null;
        dataPath = null;
        itemId = null;

        adListener = null;

        paintingKeys.clear();
    }

    /**
     * Pauses rather than cancels the animation, so a later playAnimation in MSG_WHAT_SHOW_AD
     * starts it again.
     */
    public final void hideRewardButton() {
        rewardButton.pauseAnimation();
        rewardButton.setVisibility(View.GONE);
    }

    /**
     * Runs near the end of onCreate, after bindViews has found the text views and after itemId was
     * read from the intent for the exit dialog.
     */
    public final void initUi() {
        exitDialog = new ChoiceDialog(this, this.itemId);
        hintCountText.setText(CommonUtils.getHintText(getApplicationContext()));
        coinCountText.setText(CommonUtils.getCoinText(getApplicationContext()));

        paintingKeys.add("pic_painting_20");
        paintingKeys.add("pic_painting_40");
        paintingKeys.add("pic_painting_60");
        paintingKeys.add("pic_painting_80");
    }

    /**
     * 自定义图片信息
     */
    public String itemId;
    /**
     * The folder formed by the data root plus itemId, created in onCreate if missing. Zips are
     * unpacked into it, and data.zip is deleted from it after the final load failure.
     */
    public String dataPath;
    public String currentColor = "";
    public MessageHandler messageHandler;
    /**
     * Stays null unless MSG_WHAT_START_ADS runs for a user who is not ad-free.
     */
    public AdEventListener adListener;
    public boolean halfwayReward = false;
    public boolean fromThemes;
    /**
     * Cancelled and nulled in onDestroy.
     */
    public Timer idleTimer = new Timer();

    /**
     * Counts loadPaintData calls, including the first. The sixth call gives up.
     */
    public int retryCount = 0;
    /**
     * Set by a tap on the reward button and reset each time MSG_WHAT_SHOW_AD shows the button
     * again.
     */
    public boolean offerClicked = false;

    /**
     * Unpacks the data if needed, rebuilds the palette from the palette file, and starts paintView
     * loading with saved progress. It calls itself when the JSON stream cannot be opened, and it
     * is re-entered from MSG_WHAT_UNZIP_FAILED and MSG_WHAT_DOWNLOAD_DATA; the retryCount guard
     * bounds all of these. For example, the first call sets retryCount to 1. If the JSON stays
     * unreadable, calls 2 to 5 recurse, and the sixth, at 6 > 5, posts MSG_WHAT_LOAD_PIC_FAILED
     * and stops.
     */
    public final void loadPaintData(final boolean useAssets) {
        if (++retryCount > 5) {
            messageHandler.sendEmptyMessage(MSG_WHAT_LOAD_PIC_FAILED);
            return;
        }

        final String palettePath = CommonUtils.getPalettePath(this, itemId);
        final String jsonPath = CommonUtils.getJsonPath(this, itemId);

        // Unpacking runs when the file at palettePath is absent or when the JSON file already exists.
        // Only a present palettePath file with no JSON file skips straight to loading.
        if (!new File(palettePath).exists() || new File(jsonPath).exists()) {
            if (useAssets) {

                // Asset zips are read from items/<itemId>/data.zip, while the other branch opens
                // the file at RequestClient.getCelebrityZipPath.
                String relativePath = "items/" + itemId + "/data.zip";

                try {

                    InputStream inputStream = this.getResources().getAssets().open(relativePath);
                    // Returning here leaves the retry decision to MSG_WHAT_UNZIP_FAILED.
                    if (!CommonUtils.unzipData(this, inputStream, dataPath)) {
                        messageHandler.sendEmptyMessage(MSG_WHAT_UNZIP_FAILED);
                        return;
                    }

                    // The countdown starts only after an asset unzip succeeds. It lasts
                    // firstHalfMs and ticks every 30 ms.
                    long delay = firstHalfMs;
                    BaseCountDownTimer task = delayedTask;
                    if (task != null) {
                        task.stop();
                        delayedTask = null;
                    }
                    delayedTask = new CountdownTimer(this, delay, 30L);
                    delayedTask.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String filepath = RequestClient.getCelebrityZipPath(itemId);
                try {
                    InputStream inputStream = new FileInputStream(filepath);
                    if (!CommonUtils.unzipData(this, inputStream, dataPath)) {
                        messageHandler.sendEmptyMessage(MSG_WHAT_UNZIP_FAILED);
                        return;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Either failed check logs unexpected and closes the screen.
        if (!this.destroyed && this.paintView != null) {

            InputStream jsonInputStream = CommonUtils.openJsonStream(this, jsonPath);
            if (jsonInputStream == null) {
                loadPaintData(useAssets);
                return;
            }

            AreaManager manager = AreaManager.getInstance();
            String colorText = CommonUtils.readFileText(palettePath);
            manager.items.clear();
            manager.originalItems.clear();
            try {
                // Each palette entry becomes an AreaItem with a 1-based index and a lower-cased
                // colour prefixed with #. For example, ["FF0000", "00AA11"] gives #ff0000 at index
                // 1 and #00aa11 at index 2. The same object goes into items and originalItems, so
                // a flag set through one list shows through the other. A parse error keeps the
                // items added before it.
                JSONArray array = new JSONArray(colorText);
                for (int i = 0; i < array.length(); i++) {
                    AreaItem data = new AreaItem();
                    data.index = i + 1;
                    data.painted = false;
                    data.colorHex = "#" + array.optString(i).toLowerCase();
                    manager.items.add(data);
                    manager.originalItems.add(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String allSortColor="";
            // The first unselected palette colour is taken only when no colour is current yet. A
            // saved row below replaces it.
            if (this.currentColor == null || this.currentColor.equalsIgnoreCase("")) {
                // 取第一个未选中的颜色
                AreaManager areaManager = AreaManager.getInstance();
                String firstColor = "";
                for (int i = 0; i < areaManager.items.size(); i++) {
                    if (!areaManager.items.get(i).selected) {
                        firstColor = areaManager.items.get(i).colorHex;
                        break;
                    }
                }
                this.currentColor = firstColor;
            }

            // adapter.items receives the same AreaItem objects, so marking the first one selected
            // also marks it in AreaManager's lists. With an empty palette, nothing is selected.
            ColorAdapter adapter = this.paletteAdapter;
            List<AreaItem> items = AreaManager.getInstance().items;
            if (items != null && items.size() > 0) {
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.items.get(0).selected = true;
            }

            String filledIdsStr;
            String pickColor;
            // A saved row supplies filled ids, picked colour and sorted colours, and its pick
            // replaces currentColor. Without a row, the drawing starts with empty strings.
            MyArt savedArt = ObjectBoxUtils.queryPaintingItem(this.itemId);
            if (savedArt != null) {
                filledIdsStr = savedArt.getFilledIds();
                pickColor = savedArt.getPickColor();
                this.currentColor = pickColor;
                allSortColor=savedArt.getAllSortColor();
            } else {
                filledIdsStr = "";
                pickColor = "";
            }

            // Loading continues in PaintLoadCallback, which receives useAssets and the saved
            // sorted colours.
            paintView.load(jsonInputStream, false, filledIdsStr, pickColor, new PaintLoadCallback(this, useAssets, allSortColor));
            return;
        }
        EventLogger.logMessage("unexpected", "loadPaintDataFile:mOPImageView is NULL.");
        finishWithResult();
    }

    /**
     * Only choice id 2 has an effect. A fresh single-play Lottie view from n.json is handed to
     * RewardAnimTask, posted 50 ms later as in showRewardAnimation. Any exception while building
     * or showing the dialog is printed, and the screen carries on.
     */
    public final void showRewardBucketTips() {
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, R.string.str_play_reward_bucket_tips);
            confirmDialog.listener=new BaseDialog.OnChoiceListener() {
                @Override
                public void onChoice(int id, String url) {
                    if (id == 2) {
                        LottieAnimationView animView = new LottieAnimationView(PlayArea.this);
                        animView.setAnimation("n.json");
                        animView.setImageAssetsFolder("images");
                        animView.setRepeatCount(0);
                        new Handler().postDelayed(new RewardAnimTask(PlayArea.this,1,animView,1), 50L);
                    }
                }
            };
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 1, used when starting Completed, is handled. RESULT_OK closes this screen
     * too. RESULT_CANCELED turns ads off and opens Completed again with the same itemId and code
     * 1, so each cancel from it comes back here and reopens it. Other result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                finish();
            } else if (resultCode == AppCompatActivity.RESULT_CANCELED) {
                AdRunEnvironment.setAdSwitchEnable(false);
                Intent intent = new Intent(this, Completed.class);
                intent.putExtra("itemId", itemId);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Back goes through showExitDialog instead of the default finish. Only a missing dialog closes
     * the screen at once.
     */
    @Override
    public void onBackPressed() {
        this.showExitDialog();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== R.id.bv) {
            // Disabling and hiding first keeps a second tap from requesting another ad.
            // offerClicked stops the hide timer from rescheduling offers.
            rewardButton.setClickable(false);
            hideRewardButton();
            offerClicked = true;
            AdManager.showRewardAd(this, AdUnitIds.rewardAdUnitId, adListener);
        }
    }

    /**
     * Starts true, so an offer that comes due before the first onPause is shown. onPause clears it
     * and onResume sets it again.
     */
    public boolean resumed = true;

    /**
     * Partial AreaCallback whose onFinished comes from the anonymous subclass in onCreate. The two
     * helpers keep AreaManager's items and the adapter's copy in step.
     */
    public abstract class AreaListener implements AreaCallback {
        public void moveFinishedToEnd() {
            // Moves painted colours behind unpainted ones while keeping each group's order. For
            // example, [A*, B, C*, D], with * marking painted, becomes [B, D, A*, C*]. removeAll
            // matches items by equals.
            List<AreaItem> items = AreaManager.getInstance().items;
            List<AreaItem> finished = new ArrayList<>();
            for (AreaItem item : items) {
                if (item.painted) finished.add(item);
            }
            items.removeAll(finished);
            items.addAll(finished);
        }

        /**
         * Example: with [A painted, B, C, D] and currentColor C, index becomes 1 at B and then 2
         * at C, so C is selected and scrolled to. If every item is painted, nothing is selected or
         * scrolled, but the list still refreshes.
         */
        public void fillColorPickList() {
            paletteAdapter.items.clear();
            paletteAdapter.items.addAll(AreaManager.getInstance().items);
            // A reopened picture keeps its picked colour, or takes the first unfinished one (the
            // finished ones are at the end) when that one is finished.
            int index = -1;
            for (int i = 0; i < paletteAdapter.items.size(); i++) {
                AreaItem item = paletteAdapter.items.get(i);
                item.selected = false;
                if (!item.painted && (index < 0 || item.colorHex.equalsIgnoreCase(currentColor))) index = i;
            }
            if (index >= 0) {
                paletteAdapter.items.get(index).selected = true;
                paletteAdapter.scrollHelper.scrollToIndex(paletteAdapter.items.get(index).colorHex, index, false);
            }
            paletteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The whole setup sits in one try, so an exception at any step skips the rest and leaves the
     * screen partly built. showExitDialog handles a missing exitDialog for that case. Setup order
     * is handler and views, adapter, receiver, loadPaintData, then the paint view's listeners, the
     * adapter's helpers and initUi.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The window flags come before setContentView, because requesting a feature after
            // content is set throws.
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }catch (Exception e) {
            }
            setContentView(R.layout.a3);
            messageHandler = new MessageHandler();//消息处理器
            bindViews();

            // Must be built before loadPaintData, which fills adapter.items.
            paletteAdapter = new ColorAdapter(this.getApplicationContext());

            homeReceiver = new HomeWatcherReceiver();
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Unregistered either in MSG_WHAT_OPEN_COMPLETED or in onDestroy, whichever runs first.
            PlayArea.this.registerReceiver(this.homeReceiver, intentFilter);
            long startTime = System.currentTimeMillis();
            Intent intent = PlayArea.this.getIntent();
            if (intent != null) {
                this.itemId = intent.getStringExtra("itemId");
                if (intent.hasExtra("src")) {
                    boolean isVideoAd = "src_ad_video".equals(intent.getStringExtra("src"));
                }
                boolean bonus = intent.getBooleanExtra("bonus", false);
                this.fromThemes = intent.getBooleanExtra("K_FROM_THEMES", false);
                // dataPath is the data root plus itemId, and the folder is created when missing so
                // the unzip has a destination. With no intent, loading is skipped.
                String rootPath = CommonUtils.getDataRootPath(PlayArea.this);
                PlayArea.this.dataPath = rootPath + File.separator + PlayArea.this.itemId;
                File file = new File(PlayArea.this.dataPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                this.loadPaintData(true);
            }
            this.paintView.setImageViewScaleListener(new ImageViewScaleListener());
            // Receives a finished colour code. The palette's first item decoration is replaced by
            // a TopSpacingDecoration with top_decoration 210. Matching ignores case, and if a
            // matching AreaItem is already painted nothing else happens, so a repeat call for the
            // same colour neither vibrates nor animates again.
            this.paintView.setColorFinishedListener(new AreaListener(){
                public void onFinished(String colorCode) {
                    if (paletteList.getItemDecorationCount() > 0) {
                        paletteList.removeItemDecorationAt(0);
                    }
                    HashMap<String, Integer> map = new HashMap<>();
                    map.put("top_decoration", 210);
                    paletteList.addItemDecoration(new TopSpacingDecoration(map));

                    ColorAdapter adapter = paletteAdapter;
                    AreaManager manager = AreaManager.getInstance();
                    boolean filled = false;
                    for (int i = 0; i < manager.items.size(); i++) {
                        if (manager.items.get(i).colorHex.equalsIgnoreCase(colorCode)) {
                            if (manager.items.get(i).painted) {
                                filled = true;
                                break;
                            }
                        }
                    }
                    // A newly finished colour gets a 50 ms vibration, and its first matching
                    // AreaItem is marked painted. A row whose adapter position lies within the
                    // visible range saved by the scroll listener animates with
                    // DeviceConfig.isAboveAndroidN(); other rows animate with false. Without a
                    // holder in holderMap, nothing animates.
                    if (!filled) {
                        CommonUtils.vibrate(adapter.context, 50L);
                        AreaManager areaManager = AreaManager.getInstance();
                        for (int i = 0; i < areaManager.items.size(); i++) {
                            if (areaManager.items.get(i).colorHex.equalsIgnoreCase(colorCode)) {
                                areaManager.items.get(i).painted = true;
                                break;
                            }
                        }
                        int index = -1;
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (colorCode.equalsIgnoreCase(adapter.items.get(i).colorHex)) {
                                index = i;
                                break;
                            }
                        }
                        ColorAdapter.PaletteViewHolder holder = adapter.holderMap.get(colorCode);
                        if (holder != null) {
                            if (index >= adapter.firstVisibleIndex && index <= adapter.lastVisibleIndex) {
                                holder.animateRemove(colorCode, DeviceConfig.isAboveAndroidN());
                            } else {
                                holder.animateRemove(colorCode, false);
                            }
                        }
                    }
                }
            });

            ColorAdapter adapter = this.paletteAdapter;

            adapter.scrollHelper=new PathScrollHelper(this);
            adapter.finishedHandler=new ColorFinishedHandler(this);
            paletteList.setAdapter(adapter);
            paletteList.setLayoutManager(new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            paletteList.setItemAnimator(new CustomItemAnimator());
            // Visible positions are refreshed only when the scroll state changes. Until the first
            // change, these fields keep 0 and 6.
            paletteList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        firstVisiblePos = manager.findFirstVisibleItemPosition();
                        lastVisiblePos = manager.findLastVisibleItemPosition();
                        ColorAdapter colorAdapter = paletteAdapter;
                        colorAdapter.firstVisibleIndex=firstVisiblePos;
                        colorAdapter.lastVisibleIndex =lastVisiblePos;
                    }
                }
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            this.paletteAdapter.notifyDataSetChanged();

            this.rewardButton.setOnClickListener(this);
            new TouchScaleListener().bindTouch(this.backButton, new ExitActionHandler(this));
            new TouchScaleListener().bindTouch(this.previewButton, new PreviewActionHandler(this));

            this.initUi();

            AdManager.retryCount++;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the idle timer and the reward animation, clears queued messages and releases paintView
     * before destroyed is set. The receiver is unregistered only if MSG_WHAT_OPEN_COMPLETED has
     * not already done so. releaseResources then drops the remaining references, and any exception
     * in this block is printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        if (rewardButton != null) {
            rewardButton.cancelAnimation();
            rewardButton.clearAnimation();
            rewardButton = null;
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (this.paintView != null) {
            this.paintView.release();
        }
        try {
            this.destroyed = true;
            // The null check avoids a second unregister after MSG_WHAT_OPEN_COMPLETED has already
            // removed the receiver.
            if (homeReceiver != null) {
                unregisterReceiver(homeReceiver);
                homeReceiver = null;
            }
            releaseResources();
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clearing resumed makes MSG_WHAT_SHOW_AD defer offers through pendingOffer.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * The coin and hint texts are re-read on every resume, outside the try, so a failure in the
     * offer check does not skip them.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            resumed = true;
            if (!CommonUtils.isAdFree(PlayArea.this.getApplicationContext())) {
                if (this.pendingOffer) {
                    messageHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_AD, 2000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        coinCountText.setText(CommonUtils.getCoinText(getApplicationContext()));
        hintCountText.setText(CommonUtils.getHintText(getApplicationContext()));
    }

    public TextView loadingText;
    public TextView coinCountText;
    public TextView hintCountText;

    public FrameLayout hintPanel;
    public FrameLayout fillToolPanel;
    public FrameLayout hintToolPanel;
    public FrameLayout coinPanel;
    public ImageView previewButton;
    public ImageView backButton;
    public ImageView helpButton;
    public ProgressBar progressBar;
    public OilPaintImageView paintView;
    public FrameLayout tutorialLayer;
    public LottieAnimationView rewardButton;
    public RecyclerView paletteList;

    /**
     * Defaults used before the first scroll-state change. The scroll listener then copies live
     * values here and into paletteAdapter.
     */
    public int firstVisiblePos = 0;
    public int lastVisiblePos = 6;

    /**
     * Choice id 2 plays the reward animation with type 1 and reward 2, so 2 goes to
     * ObjectBoxUtils.updateHint and image p2 is shown. Other choices do nothing.
     */
    public final void showRewardHintTips() {
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, R.string.str_play_reward_hint_tips);
            confirmDialog.listener=new BaseDialog.OnChoiceListener() {
                @Override
                public void onChoice(int id, String url) {
                    if (id == 2) {
                        showRewardAnimation(1,2);
                    }
                }
            };
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the same AreaItem objects as AreaManager.getInstance().items. releaseResources empties
     * it and clears its references.
     */
    public ColorAdapter paletteAdapter;

    /**
     * A new ExitDialogListener is set before each show. If exitDialog was never built, as when
     * onCreate failed before initUi, the screen closes at once. On an exception, the listener and
     * show are tried again outside the try.
     */
    public final void showExitDialog() {
        try {
            if (this.exitDialog == null) {
                this.finishWithResult();
                return;
            }
            this.exitDialog.listener =new ExitDialogListener();
            this.exitDialog.show();
        } catch (Exception e) {
            exitDialog.listener =new ExitDialogListener();
            exitDialog.show();
        }
    }

    /**
     * Set in onDestroy. MSG_WHAT_UPD_PROGRESS, MSG_WHAT_DOWNLOAD_DATA and loadPaintData check it
     * before using views.
     */
    public boolean destroyed = false;
    /**
     * When false, a confirmed exit closes the screen without saving progress.
     */
    public boolean completeOnExit = false;
}
