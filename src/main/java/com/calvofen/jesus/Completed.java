/*
 * Shows a finished painting. A Glide thumbnail appears first; on devices that pass DeviceConfig, a
 * replay is started by CompletedTask one second later. A timer fills a ClipDrawable progress bar
 * and then reveals the continue and share views. ResultHandler runs on the main thread and is the
 * hub for every asynchronous outcome (progress ticks, save, share, errors, ad prompts), keyed by
 * message code. Permission results lead to prepareArtwork, which ends in 1001, which shares when
 * requested. Watermark removal through rewarded or interstitial ads is persisted per item and
 * forces the saved files to be rebuilt.
 */
package com.calvofen.jesus;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ads.AdUnitIds;
import app.ads.DeviceConfig;
import app.common.CommonUtils;
import app.dialog.BaseDialog;
import app.dialog.InfoDialog;
import app.dialog.LoadingDialog;
import app.game.CompletedTask;
import app.game.DelayedFillCallback;
import app.game.SharePermissionClickListener;
import app.game.SavePermissionClickListener;
import app.game.ResultCallback;
import app.helper.PrefsHelper;
import app.monetize.AdManager;
import app.painting.canvas.PaintingDrawable;
import app.touch.TouchScaleListener;
import app.tracking.EventTracker;
import app.util.EventLogger;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.item.UINotifyEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.share.ShareHelper;
import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import kiss.hug.coloring.book.painting.R;

public class Completed extends AppCompatActivity implements View.OnClickListener {
    public ImageView artImageView;
    public OilPaintImageView paintView;
    public String itemId;
    public static final int NONE_FLAG = 0;
    public TextView shareButton, saveButton;
    public LoadingDialog loadingDialog;
    public ImageView closeButton;
    public ImageView watermarkView;
    public ClipDrawable progressDrawable;
    /**
     * watermarkVisible is passed to saving and sharing. watermarkRemoved makes prepareArtwork
     * rewrite existing files once and is cleared by 1001 or 10011. shareAfterSave decides whether
     * 1001 shares.
     */
    public boolean watermarkVisible = true, watermarkRemoved = false, shareAfterSave = false;
    /**
     * Built while the activity is constructed on the main thread, so messages sent from the timer
     * or worker threads are handled there.
     */
    public final ResultHandler resultHandler = new ResultHandler();
    // Remaining attempts to open the painting's map stream.
    public int loadAttempts = 3;

    public final void setupListeners() {
        watermarkView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        findViewById(R.id.fc).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.fd)).setText(R.string.s_continue);
        CardView continueButton = findViewById(R.id.bb);
        TouchScaleListener bgHelper = new TouchScaleListener();
        bgHelper.bindTouch(continueButton, new ResultCallback(this));
        shareButton.setOnClickListener(new SharePermissionClickListener(this));

        saveButton.setOnClickListener(new SavePermissionClickListener(this));

        ImageView progressImageView = findViewById(R.id.ss);
        // The drawable must be a ClipDrawable, whose level runs from 0 (nothing drawn) to 10000
        // (fully drawn).
        progressDrawable = (ClipDrawable) progressImageView.getDrawable();
        progressDrawable.setLevel(0);
        // Starts after 1 ms and ticks every 10 ms, each tick asking for 100 more. From level 0
        // that is about 100 ticks, roughly one second, to reach 10000.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int level = progressDrawable.getLevel();
                // The level is applied later on the main thread, so level can repeat or lag. The
                // timer stops only after a level above 10000 has been read.
                if (level <= 10000) {
                    // 1006 advances the progress bar, 1007 reveals the continue and share views
                    Message message = Message.obtain();
                    message.what = 1006;
                    // For example, a read level of 7900 requests 8000, and the next read of 8000
                    // also triggers the reveal.
                    message.arg1 = level + 100;
                    resultHandler.sendMessage(message);
                    // Checking kk's visibility stops 1007 from being sent again once the handler
                    // has shown the views.
                    if (level >= 8000 && findViewById(R.id.kk).getVisibility() == View.INVISIBLE) {
                        resultHandler.sendEmptyMessage(1007);
                    }
                } else {
                    // Cancelling from inside run ends the timer thread after this tick. Purge
                    // drops the cancelled task.
                    timer.cancel();
                    timer.purge();
                }
            }
        }, 1, 10);

    }

    public final void bindViews() {
        paintView = findViewById(R.id.rr);
        artImageView = findViewById(R.id.rq);
        shareButton = findViewById(R.id.iv);
        saveButton = findViewById(R.id.us);
        watermarkView = findViewById(R.id.a06);
        closeButton = findViewById(R.id.tb);
        // a05 goes through the same watermark removal path in onClick as the watermark view a06.
        findViewById(R.id.a05).setOnClickListener(this);
    }

    /**
     * With loadAttempts starting at 3, the first call decrements it to 2 and the second to
     * 1, and a third call returns at 0. So the stream is tried at most twice.
     */
    public final void loadPainting() {
        if (--loadAttempts <= 0) return;
        // A null stream makes the method recurse, spending another attempt.
        InputStream mapInputStream = CommonUtils.openJsonStream(this, CommonUtils.getJsonPath(this, itemId));
        if (mapInputStream == null) {
            loadPainting();
            return;
        }
        // With no stored row, empty strings are passed to load and the fill callback.
        MyArt item = ObjectBoxUtils.queryPaintingItem("completed", itemId);
        String pickColor = "", allSortColor = "";
        String filledIds = "";
        if (item != null) {
            pickColor = item.getPickColor();
            allSortColor = item.getAllSortColor();
            filledIds = item.getFilledIds();
        }
        paintView.load(mapInputStream, true, filledIds, pickColor,
                new DelayedFillCallback(this, filledIds, allSortColor));
    }


    /**
     * Rebuilds the image when it is missing or the watermark was just removed, so the saved files
     * match the current watermark state. Completion is always signalled by 1001, either directly
     * or through the handler codes that chain to it.
     */
    public final void prepareArtwork(boolean share) {
        // Any message reaching ResultHandler dismisses this dialog, so it closes when the 1001
        // chain ends.
        loadingDialog.show();
        loadingDialog.setCancelable(true);
        shareAfterSave = share;
        String imagePath = ArtworkFiles.getImagePath(itemId);
        File imageFile = new File(imagePath);
        // Example: a first save with no image file writes it. After watermark removal the existing
        // image is overwritten using the new watermarkVisible value.
        if (!imageFile.exists() || watermarkRemoved) {
            ArtworkFiles.saveImage(this, imagePath, itemId, watermarkVisible);
        }
        // With DeviceConfig disabled only the image is written, and the art and replay steps are
        // skipped.
        if (!DeviceConfig.isAboveAndroidN()) {
            resultHandler.sendEmptyMessage(1001);
            return;
        }
        try {
            String replayPath = ArtworkFiles.getReplayPath(itemId);
            String artPath = CommonUtils.getArtworkPath(this, itemId);
            File artFile = new File(artPath);
            File replayFile = new File(replayPath);
            // saveArtwork reports later through resultHandler, so the method returns without
            // sending 1001 itself.
            if (!artFile.exists() || watermarkRemoved) {
                // paintView is null after onDestroy, so the save is skipped and only completion is
                // signalled.
                if (paintView == null) {
                    resultHandler.sendEmptyMessage(1001);
                    return;
                }
                paintView.saveArtwork(getApplication(), resultHandler, itemId, CommonUtils.getArtworkPath(this, itemId), watermarkVisible);
                return;
            }
            // When the art exists but the replay file does not, a thumbnail is created from the
            // art path.
            if (!replayFile.exists()) {
                CommonUtils.createThumbnail(this, CommonUtils.getArtworkPath(this, itemId), itemId);
            }
            resultHandler.sendEmptyMessage(1001);

        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            // -1001 logs the error message and then chains to 1001.
            msg.what = -1001;
            msg.obj = e.getMessage();
            resultHandler.sendMessage(msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        try {
            // The interstitial is posted 50 ms later on the handler rather than shown during
            // onCreate.
            if (AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId, this)) {
                resultHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.showInterstitial(Completed.this, AdUnitIds.splashAdUnitId, new MediationCaller() {
                            @Override
                            public void onAdClosed(String placementId, int itemFlag) {
                                super.onAdClosed(placementId, itemFlag);
                                EventLogger.log("ad_interstitial_finish");
                            }
                        });
                    }
                }, 50);
            }
            bindViews();
            loadingDialog = new LoadingDialog(Completed.this);
            Intent intent = getIntent();
            if (intent != null) {
                itemId = intent.getStringExtra("itemId");
                // Both caches are skipped, so the image is reread from disk and a rewritten file
                // is not hidden by a stale copy.
                Glide.with(this).load(CommonUtils.getItemPath(this, itemId)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(artImageView);
                if (DeviceConfig.isAboveAndroidN()) {
                    // Message 1 starts CompletedTask on a worker thread after one second.
                    resultHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }

            EventLogger.log("pic_finish", itemId);
            setupListeners();
            // The key is the item id plus "_watermark", for example "42_watermark", and defaults
            // to true. Ad-free users never see the watermark.
            boolean hasWatermark = PrefsHelper.getBoolean(Completed.this, itemId + "_watermark", true) && !CommonUtils.isAdFree(this);

            if (hasWatermark) {
                watermarkView.setVisibility(View.VISIBLE);
                watermarkVisible = true;
            } else {
                watermarkView.setVisibility(View.GONE);
                watermarkVisible = false;
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tb stops the replay and hides itself.
        if (id == R.id.tb) {
            paintView.setPlaying(false);
            closeButton.setVisibility(View.GONE);
        } else if (id == R.id.a06 || id == R.id.a05) {
            EventLogger.log("video_click", AdUnitIds.rewardAdUnitId);
            if (watermarkView.getVisibility() == View.VISIBLE) {
                // Order: a ready rewarded ad opens the confirmation dialog. Otherwise a ready
                // interstitial removes the watermark when it closes, whatever itemFlag is.
                // Otherwise a toast is shown.
                if (!AdManager.isRewardReady(AdUnitIds.rewardAdUnitId)) {
                    // Without a rewarded video, fall back to an interstitial
                    if (AdManager.isInterstitialReady(AdUnitIds.admobRewardedId)) {
                        AdManager.showInterstitial(Completed.this, AdUnitIds.admobRewardedId, new MediationCaller() {
                            @Override
                            public void onAdClosed(String placementId, int itemFlag) {
                                super.onAdClosed(placementId, itemFlag);
                                PrefsHelper.putBoolean(Completed.this, itemId + "_watermark", false);
                                watermarkVisible = false;
                                watermarkRemoved = true;
                                watermarkView.setVisibility(View.GONE);
                                EventLogger.log("watermark_remove_success", itemId);
                            }
                        });
                    } else {
                        Toast.makeText(Completed.this, R.string.video_loading, Toast.LENGTH_SHORT)
                                .show();
                        EventLogger.log("video_fail", "ad load failed:" + AdUnitIds.rewardAdUnitId);
                    }
                    // Runs after either fallback so a later click may find a rewarded ad ready.
                    AdManager.preloadRewardAd(Completed.this, AdUnitIds.rewardAdUnitId);
                    AdManager.loadGameInterstitial(Completed.this);
                    return;
                }

                try {
                    InfoDialog watchDialog = new InfoDialog(Completed.this, "Watch a short video to remove watermark");
                    watchDialog.listener = new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AdManager.showRewardAd(Completed.this, AdUnitIds.rewardAdUnitId, new MediationCaller() {
                                @Override
                                public void onAdClosed(String placementId, int itemFlag) {
                                    super.onAdClosed(placementId, itemFlag);
                                    // Only itemFlag 1 grants removal. Any other value is logged as
                                    // a cancel.
                                    if (itemFlag == 1) {
                                        PrefsHelper.putBoolean(Completed.this, itemId + "_watermark", false);
                                        watermarkVisible = false;
                                        watermarkRemoved = true;
                                        watermarkView.setVisibility(View.GONE);
                                        EventLogger.log("watermark_remove_success", itemId);
                                    } else {
                                        EventLogger.log("video_cancel", AdUnitIds.rewardAdUnitId);
                                    }
                                }

                                @Override
                                public void onAdImpression(String placementId) {
                                    super.onAdImpression(placementId);
                                    EventLogger.log("video_impression", AdUnitIds.rewardAdUnitId);

                                }
                            });
                        }
                    };
                    watchDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The drawable is released and nulled before the view, and paintView is nulled so later
        // handler work sees no view.
        if (paintView != null) {
            PaintingDrawable drawable = paintView.paintingDrawable;
            if (drawable != null) {
                try {
                    drawable.release();
                    paintView.paintingDrawable = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            paintView.release();
            paintView = null;
        }
        loadingDialog = null;
        // Only a hint to the runtime. Collection is not guaranteed.
        System.gc();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 also shares the artwork once it is ready
        switch (requestCode) {
            case 0:
                // An interrupted permission request delivers empty arrays, hence the length check.
                // A denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareArtwork(false);
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareArtwork(true);
                }
                break;

        }
    }


    public class ResultHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs for every code, progress ticks included, so the loading dialog never outlives
            // the next message.
            if (loadingDialog != null) loadingDialog.dismiss();
            switch (msg.what) {
                case 1: {
                    // A fresh single-thread pool is created per message 1. shutdown lets the
                    // submitted task finish, then the thread ends.
                    ExecutorService executorService = Executors.newFixedThreadPool(1);
                    executorService.submit(new CompletedTask(Completed.this));
                    executorService.shutdown();
                    break;
                }
                case 1002: {
                    // shared successfully
                    EventLogger.log("pic_share", itemId);
                    break;
                }
                // Marks the rewritten files as current and chains to 1001 like the other save
                // outcomes.
                case 10011: {
                    // artwork saved
                    watermarkRemoved = false;
                    EventLogger.log("pic_finish_save", itemId);
                    resultHandler.sendEmptyMessage(1001);
                    break;
                }

                // Stores "1" under the share tip preference key.
                case 1004: {
                    PrefsHelper.putString(Completed.this, "sp:share:tip", "1");
                    break;
                }
                // Share errors are only logged. Unlike save errors, nothing chains to 1001.
                case -1002: {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    EventLogger.log("unexpected"
                            , new StringBuilder(" share file error:")
                                    .append(msg.obj)
                                    .toString());
                    break;
                }
                case -1001: {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    EventLogger.log("pic_finish_save_error"
                            , new StringBuilder(" download file error:").append(msg.obj).toString());
                    resultHandler.sendEmptyMessage(1001);
                    break;
                }
                case 1001: {
                    // artwork ready; share it if requested
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    watermarkRemoved = false;
                    Toast.makeText(Completed.this, R.string.save_sucess, Toast.LENGTH_SHORT).show();
                    // Shares only when requested and the activity is not finishing. ShareHelper
                    // gets resultHandler so its outcomes return as messages.
                    if (shareAfterSave && !isFinishing()) {
                        ShareHelper shareHelper = new ShareHelper();
                        shareHelper.activity = Completed.this;
                        shareHelper.itemId = itemId;
                        shareHelper.handler = resultHandler;
                        shareHelper.withWatermark = watermarkVisible;
                        shareHelper.share();
                    }
                    break;
                }
                case 1006: {
                    // arg1 was computed on the timer thread, and the level is applied here on the
                    // main thread.
                    if (progressDrawable != null) progressDrawable.setLevel(msg.arg1);
                    break;
                }
                case 1007: {
                    Animation show = AnimationUtils.loadAnimation(Completed.this, R.anim.m);
                    RelativeLayout continueView = findViewById(R.id.sj);
                    LinearLayout shareView = findViewById(R.id.kk);
                    continueView.setVisibility(View.VISIBLE);
                    shareView.setVisibility(View.VISIBLE);
                    // One animation instance drives both views at the same time.
                    continueView.setAnimation(show);
                    shareView.setAnimation(show);
                    break;
                }
                // A paintView save error is logged, then completes through 1001.
                case -10011: {
                    EventLogger.log("pic_finish_save_error"
                            , new StringBuilder(" ArtView WHAT_SAVE_VIDEO_ERROR:").append(msg.obj).toString());
                    resultHandler.sendEmptyMessage(1001);
                    break;
                }
                // Posted 2000 ms after onRestart shows its progress dialog. It closes that dialog,
                // then shows the interstitial.
                case 1008: {
                    CommonUtils.dismissProgressDialog();
                    AdManager.showInterstitial(Completed.this, AdUnitIds.splashAdUnitId, new MediationCaller() {
                        @Override
                        public void onAdClosed(String placementId, int itemFlag) {
                        }
                    });
                    break;
                }
                case 1005: {
                    // continue coloring: leave this screen
                    try {
                        EventLogger.log("pic_continue", itemId);
                        // A rate prompt event is posted only when neither the "sp:rate:us"
                        // preference nor CommonUtils.hasRated shows a rating.
                        boolean hasRate = (PrefsHelper.getString(Completed.this, "sp:rate:us") != null) || CommonUtils.hasRated(Completed.this);
                        if (!hasRate)
                            EventBus.getDefault().post(new UINotifyEvent(0));
                        EventTracker.getInstance().refresh(1);
                        EventTracker.getInstance().refresh(3);
                        // Drops queued ticks and delayed messages such as 1 or 1008 before
                        // finishing.
                        resultHandler.removeCallbacksAndMessages(null);
                        if (paintView != null)
                            paintView.release();
                        // With switching off, AppSwitchManager shows no ad on the next app
                        // activity start until its Home receiver turns switching back on.
                        AdRunEnvironment.setAdSwitchEnable(false);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the Facebook share result. A share counts only when didComplete is true and
        // completionGesture is absent. Example: didComplete true with a completionGesture key
        // sends nothing, while didComplete true alone sends 1002 to log pic_share.
        if (requestCode == 64207) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                Bundle result = data.getExtras();
                if (result != null) {
                    if (result.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                        Bundle sharedResult = result.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                        if (sharedResult.containsKey("didComplete")) {
                            if (sharedResult.getBoolean("didComplete")) {
                                if (!sharedResult.containsKey("completionGesture")) {
                                    resultHandler.sendEmptyMessage(1002);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Shows a blocking loading dialog, then hands it to message 1008 two seconds later.
        if (AdManager.canShowInterstitial(AdUnitIds.splashAdUnitId, this)) {
            // Any earlier shared progress dialog is dismissed and dropped first, so only one stays
            // on screen.
            if (CommonUtils.progressDialog != null) {
                if (CommonUtils.progressDialog.isShowing()) {
                    CommonUtils.progressDialog.dismiss();
                }
                CommonUtils.progressDialog = null;
            }
            String msg = getString(R.string.loading_and_wait);
            CommonUtils.progressDialog = new Dialog(this, R.style.ah);
            CommonUtils.progressDialog.setCancelable(false);
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bg, null);
            TextView textView = dialogView.findViewById(R.id.oc);
            textView.setText(msg);
            CommonUtils.progressDialog.setContentView(dialogView);
            CommonUtils.progressDialog.setCanceledOnTouchOutside(false);
            CommonUtils.progressDialog.show();
            resultHandler.sendEmptyMessageDelayed(1008, 2000);
        }
    }
}
