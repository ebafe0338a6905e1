/*
 * Bottom-anchored dialog for one artwork item, offering continue, restart, share, save, delete,
 * watermark removal and close. Button clicks, EventBus commands and permission callbacks all end
 * in startPlayArea or savePicture. savePicture writes the image and, from Android N, the replay,
 * then reports through messageHandler. The same handler polls for the reward video (6001), starts
 * auto-play after a load (6002) and closes the dialog (0). onCreate registers with EventBus.
 * dismiss unregisters, drops pending messages, nulls the handler and releases the paint view, so
 * callers that check for a null handler stop posting.
 */
package app.painting.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.callback.RequestCallback;

import app.painting.canvas.PaintingDrawable;
import app.util.EventLogger;
import com.calvofen.jesus.utils.ArtworkFiles;
import app.common.CommonUtils;
import app.helper.PrefsHelper;
import app.common.ui.ToastUtil;
import com.calvofen.jesus.share.ShareHelper;
import app.dialog.InfoDialog;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.dialog.TextDialog;
import app.ui.listener.FinishCallback;
import app.ui.listener.DeleteListener;
import app.ads.AdUnitIds;
import app.ads.DeviceConfig;
import app.monetize.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.item.DataResponseEvent;
import com.calvofen.jesus.orm.MyArt;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kiss.hug.coloring.book.painting.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaintDialog extends Dialog implements View.OnClickListener {
    /**
     * When true, saved and shared output keeps the watermark. In preview mode onCreate resets it
     * from the per-item pref and the ad-free state, and WatermarkAdListener clears it after a
     * rewarded ad.
     */
    public boolean watermarkEnabled = true;
    // set when the picture has to be rendered again (e.g. after the watermark was removed)
    public boolean watermarkRemoved = false;
    /**
     * Set by savePicture and read by message 1001 to decide whether ShareHelper runs after the
     * save.
     */
    public  boolean shareAfterSave = false;
    /**
     * Comma-free text from the stored MyArt record; when it or allSortColors is "", message 6002
     * resets the fill instead of restoring it.
     */
    public String filledIds = "";
    public String allSortColors;
    public OilPaintImageView paintView;
    public String imagePath = "";
    public String videoPath = "";
    public final  Activity activity;
    public final String itemId;
    public final boolean previewMode;
    /**
     * Attempt budget shared by every loadPainting call, including the retries from
     * PaintResultListener. It is never refilled, so 3 allows three loads: 2, 1 and 0 pass, and -1
     * stops.
     */
    public int retries = 3;
    public final LoadingDialog loadingDialog;
    public ImageView watermarkIcon;
    /**
     * A Handler built with no Looper binds to the thread that makes the dialog, and that thread
     * must have a Looper. Every what code below is handled here, and dismiss sets this field to
     * null.
     */
    @SuppressLint(value="HandlerLeak") public Handler messageHandler;
    /**
     * Told about a confirmed delete; may be null.
     */
    public final DeleteListener listener;
    /**
     * The handler is created before activity, itemId and loadingDialog are assigned, but it reads
     * them only when a message arrives, after the constructor has finished.
     */
    public PaintDialog(Activity activity, String itemId, boolean previewMode, DeleteListener listener) {
        super(activity, R.style.yk);watermarkEnabled = true;
        watermarkRemoved = false;
        shareAfterSave = false;
        filledIds = "";
        imagePath = "";
        videoPath = "";
        retries = 3;
        messageHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Every message first closes the loading dialog, so any result, good or bad, ends
                // the spinner started by savePicture.
                Dialog loading = loadingDialog;
                if (loading != null && loading.isShowing()) {
                    loadingDialog.dismiss();
                }

                switch (msg.what) {
                    // Logs the save and then goes through 1001, so the toast, close and optional
                    // share live in one place.
                    case 10011: {
                        watermarkRemoved = false;
                        EventLogger.logEvent("pic_finish_save", PaintDialog.this.itemId);
                        sendEmptyMessage(1001);
                        return;
                    }
                    // Success path: toast, close the dialog, then share if savePicture was asked
                    // to.
                    case 1001: {
                        Dialog loadingShown = loadingDialog;
                        if (loadingShown != null && loadingShown.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        watermarkRemoved = false;
                        Toast.makeText(getContext(), R.string.save_sucess, Toast.LENGTH_SHORT).show();
                        // dismiss nulls the dialog's messageHandler, so ShareHelper is given this
                        // handler object directly and can still post 1002 or -1002 to it.
                        dismiss();
                        if (shareAfterSave) {
                            ShareHelper task = new ShareHelper();
                            task.activity = PaintDialog.this.activity;
                            task.itemId = PaintDialog.this.itemId;
                            task.handler = this;
                            // Copied at share time, so a watermark removed earlier in this dialog
                            // also leaves the shared file unwatermarked.
                            task.withWatermark = watermarkEnabled;
                            task.share();
                        }

                        return;
                    }
                    case 1002: {
                        EventLogger.logEvent("pic_share", PaintDialog.this.itemId);
                        return;
                    }
                    // Keeps re-posting itself every 200 ms until the reward ad is ready; dismiss
                    // removes pending 6001 messages, which ends the loop.
                    case 6001: {
                        // keep polling until the reward video is ready
                        if (AdManager.isRewardReady(AdUnitIds.rewardAdUnitId)) {
                            watermarkIcon.setVisibility(View.VISIBLE);
                        } else {
                            this.sendEmptyMessageDelayed(6001, 200);
                        }

                        return;
                    }
                    // Sent by PaintResultListener 500 ms after a good load. It restores the stored
                    // fills, or clears them when none are stored, then starts auto-play and makes
                    // the view visible when it ends.
                    case 6002: {
                        try {
                            OilPaintImageView view = paintView;
                            if (view != null) {
                                if (!"".equals(filledIds) && !"".equals(allSortColors)) {
                                    view.setFilledIds(filledIds);
                                    view.setAllSortColors(allSortColors);
                                } else {
                                    view.resetFill();
                                }
                                view.setAutoPlayListener(new FinishCallback() {
                                    @Override
                                    public void onFinish() {
                                        ImageView finishedView = paintView;
                                        if (finishedView != null) {
                                            finishedView.setVisibility(View.VISIBLE);
                                        }
                                    }});
                                view.startAutoPlay(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Sent by DelayedDismissTask after a delete.
                    case 0: {
                        dismiss();
                        return;
                    }
                    // Save failure from the catch in savePicture; msg.obj holds the exception
                    // text. The dialog stays open so the user can try again.
                    case -1001: {
                        Dialog loadingShown = loadingDialog;
                        if(loadingShown != null && loadingShown.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        EventLogger.logEvent("pic_finish_save_error", "MyArtView WHAT_SAVE_FAIL:" + msg.obj);
                        return;
                    }
                    // Share failure: logged, then the dialog closes.
                    case -1002: {
                        EventLogger.logEvent("unexpected", "MyArDetail share file error:" + msg.obj);
                        dismiss();
                        return;
                    }
                    // A replay error is logged but still reported as success through 1001, because
                    // the image was written before the replay step.
                    case -10011: {
                        EventLogger.logEvent("pic_finish_save_error", "MyArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);
                        this.sendEmptyMessage(1001);
                        return;
                    }
                }

            }
        };
        this.activity = activity;
        this.itemId = itemId;
        this.previewMode = previewMode;
        this.listener = listener;
        this.loadingDialog = new LoadingDialog(activity);
        // Back press and outside taps close the dialog through dismiss, which also runs the
        // cleanup there.
        this.setCancelable(true);
    }



    /**
     * Share flow. Android 13 and up asks for READ_MEDIA_IMAGES, older versions for
     * WRITE_EXTERNAL_STORAGE, and both then call savePicture(true). activity must be a
     * FragmentActivity or the cast throws.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new PermissionMediator((FragmentActivity) activity).permissions("android.permission.READ_MEDIA_IMAGES").request(new RequestCallback() {

                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    Integer tipsRes = R.string.str_store_per_permission_denied_tips;
                    if (allGranted) {
                        // Even when every permission is granted, EventLogger.hasStoragePermission
                        // can still refuse, and then only the tip toast appears.
                        if (!EventLogger.hasStoragePermission(activity, 0)) {
                            ToastUtil.showToast(tipsRes);
                            return;
                        }
                        savePicture(true);
                    } else {
                        ToastUtil.showToast(tipsRes);
                    }
                }
            });
        } else {
            new PermissionMediator((FragmentActivity) this.activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    Integer tipsRes = R.string.str_store_per_permission_denied_tips;
                    if (allGranted) {
                        if (!EventLogger.hasStoragePermission(activity, 0)) {
                            ToastUtil.showToast(tipsRes);
                            return;
                        }
                        savePicture(true);
                    } else {
                        ToastUtil.showToast(tipsRes);
                    }
                }
            });
        }
    }

    /**
     * Ads are switched off before PlayArea opens. 1111 is the request code the activity
     * receives back.
     */
    public final void startPlayArea() {
        AdRunEnvironment.setAdSwitchEnable(false);
        Intent intent = new Intent(activity, PlayArea.class);
        intent.putExtra("itemId", itemId);
        activity.startActivityForResult(intent, 1111);
    }

    /**
     * Opens the item's JSON stream and gives it, with any stored fill data, to paintView.load.
     * PaintResultListener handles the result: -1 calls here again, anything else schedules 6001
     * and 6002.
     */
    public final void loadPainting() {
        String jsonPath, pickColor;
        InputStream stream;
        // Decremented before the check, so each call uses up one attempt even when it does
        // nothing.
        int remaining = this.retries - 1;
        this.retries = remaining;
        if (remaining >= 0) {
            // Without a paint view, before onCreate or after dismiss, the call only uses up an
            // attempt.
            if (this.paintView != null) {
                        jsonPath = CommonUtils.getJsonPath(getContext(), this.itemId);
                        stream = CommonUtils.openJsonStream(this.getContext(), jsonPath);
                        // A missing stream retries at once in the same call stack until retries
                        // runs out.
                        if (stream == null) {
                           loadPainting();
                        } else {
                            MyArt art = ObjectBoxUtils.queryPaintingItem("completed",
                                    this.itemId);
                            // Only a record in the "completed" state counts. Without one,
                            // pickColor is "" and filledIds and allSortColors keep their current
                            // values.
                            if (art != null) {
                            pickColor = art.getPickColor();
                                this.filledIds = art.getFilledIds();
                                this.allSortColors = art.getAllSortColor();
                            } else {
                                pickColor = "";
                            }


                            this.paintView.load(stream, true, this.filledIds, pickColor, new PaintResultListener(this));
                    }
                }
            }
        }


    /**
     * Shows a cancelable loading dialog and writes the image. From Android N it also produces the
     * replay, and it ends with 1001, -1001, or a hand-off of messageHandler to saveArtwork.
     * needShare is kept for 1001.
     */
    public final void savePicture(boolean needShare) {
        this.loadingDialog.show();
        this.loadingDialog.setCancelable(true);
        this.shareAfterSave = needShare;
        this.imagePath = ArtworkFiles.getImagePath(this.itemId);
        // When watermarkRemoved is true the image is rewritten even if the file already exists, for example
        // after the watermark was removed.
        if (!new File(this.imagePath).exists() || this.watermarkRemoved) {
            ArtworkFiles.saveImage(this.activity, this.imagePath, this.itemId, this.watermarkEnabled);
        }

        // Below Android N only the image is written. 1001 reports success straight away.
        if(!DeviceConfig.isAboveAndroidN()) {
            this.messageHandler.sendEmptyMessage(1001);
            return;
        }

            // From here on, any exception becomes a -1001 message, not a crash.
            try {
                this.videoPath = ArtworkFiles.getReplayPath(this.itemId);
                String completedPath = CommonUtils.getArtworkPath(this.activity, this.itemId);
                // An existing artwork file is reused unless the watermark was just removed. In
                // that case only a missing replay file triggers createThumbnail, and success is
                // reported at once.
                if(new File(completedPath).exists() && !this.watermarkRemoved) {
                if(!new File(this.videoPath).exists()) {
                    CommonUtils.createThumbnail(this.activity,
                            CommonUtils.getArtworkPath(this.activity, this.itemId),
                            this.itemId);
                }

                    this.messageHandler.sendEmptyMessage(1001);
                    return;
                }

                // With no paint view, for example after dismiss, nothing more is written and
                // success is still reported.
                OilPaintImageView view = this.paintView;
                if(view == null) {
                    this.messageHandler.sendEmptyMessage(1001);
                    return;
                }

                // No message is posted here, so the result has to come back through the handler
                // passed in.
                view.saveArtwork(this.activity.getApplication(), this.messageHandler,
                        this.itemId, CommonUtils.getArtworkPath(this.activity, this.itemId),
                        this.watermarkEnabled);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Message.obtain reuses a pooled message; obj carries the exception text
                        // that -1001 logs.
                        Message message = Message.obtain();
                        message.what = -1001;
                        message.obj = e.getMessage();this.messageHandler.sendMessage(message);return;
                    }

            }

    /**
     * Calls super.dismiss first, then stops EventBus delivery, removes the pending close, poll and
     * auto-play messages and drops the handler. Holders that check for null, such as
     * PaintResultListener and DelayedDismissTask, then stop posting. A second call finds both
     * fields null and skips those blocks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        if(this.messageHandler != null) {
            this.messageHandler.removeMessages(0);
            this.messageHandler.removeMessages(6001);
            this.messageHandler.removeMessages(6002);
            this.messageHandler = null;
        }

        // Frees the view and then its drawable. An exception from the drawable is printed, and the
        // view reference is still cleared.
        if (this.paintView != null) {
            this.paintView.release();
            OilPaintImageView view = this.paintView;
            PaintingDrawable drawable = view.paintingDrawable;
            if (drawable != null) {
                try {
                    drawable.release();
                    view.paintingDrawable = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.paintView = null;
        }

        // Only a hint to the runtime after the bitmaps are freed.
        System.gc();
    }

    /**
     * Routes by view id. sk continues painting, sq asks to restart, sr shares, so saves, sn asks
     * to delete, st removes the watermark and gf closes. Any other id does nothing, and an
     * exception is printed, not thrown.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.sk) {
                EventLogger.logEvent("pic_click", this.itemId);
                EventLogger.logEvent("my_art_continue");
                // The dialog closes before PlayArea starts, so its resources are released first.
                this.dismiss();
                this.startPlayArea();
                return;
            }
            if (id == R.id.sq) {
                MessageDialog messageDialog = new MessageDialog(activity,activity.getString(R.string.confirm_restart));
                messageDialog.listener = new RestartConfirmListener(this);
                messageDialog.show();
                return;
            }
            if (id == R.id.sr) {
                this.requestStoragePermission();
                return;
            }
            // The negated checks send so down to the save block at the end, sn to the delete
            // confirmation and st to the watermark branch.
            if (id != R.id.so) {
                if (id != R.id.sn) {
                    if (id != R.id.st) {
                        if (id != R.id.gf) return;
                        this.dismiss();
                        return;
                    }

                    // The watermark is already off, so the tap does nothing.
                    if(!this.watermarkEnabled) {
                        return;
                    }

                    // With no ad ready, a toast tells the user to wait; the 6001 poll shows the
                    // icon once an ad is ready.
                    if(!AdManager.isRewardReady(AdUnitIds.rewardAdUnitId)) {
                        Toast.makeText(this.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        InfoDialog infoDialog = new InfoDialog(activity, "Watch a short video to remove watermark");
                        // Confirming the info dialog plays the reward ad through
                        // WatermarkAdListener.
                        infoDialog.listener = new WatermarkAdListener(this);
                        infoDialog.show();
                        return;
                    }catch(Exception ignored){
                        return;
                    }

                }

                TextDialog dialog = new TextDialog(activity,activity.getString(R.string.confirm_delete));
                dialog.listener = new DeleteConfirmListener(this);
                dialog.show();
                return;

            }
            // Save without share: the same permission choice as requestStoragePermission, ending
            // in savePicture(false).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                new PermissionMediator((FragmentActivity) this.activity).permissions("android.permission.READ_MEDIA_IMAGES").request(
                        new RequestCallback() {
             @Override
             public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                 Integer tipsRes = R.string.str_store_per_permission_denied_tips;
                 if (allGranted) {
                     if (!EventLogger.hasStoragePermission(activity, 0)) {
                         ToastUtil.showToast(tipsRes);
                     } else {
                         savePicture(false);
                     }
                 } else {
                     ToastUtil.showToast(tipsRes);
                 }
            }}

                        );
                return;
            }
            final FragmentActivity host = (FragmentActivity) this.activity;
            new PermissionMediator(host).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
    @Override
    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        Integer tipsRes = R.string.str_store_per_permission_denied_tips;
        if (allGranted) {
            if (!EventLogger.hasStoragePermission(activity, 0)) {
                ToastUtil.showToast(tipsRes);
            } else {
                savePicture(false);
            }
        } else {
            ToastUtil.showToast(tipsRes);
        }
    }
});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the full-width, bottom-gravity layout and registers with EventBus, which dismiss must
     * later undo. Then it wires the buttons and sets up preview or continue mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.eu);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
        EventBus.getDefault().register(this);
        this.paintView = findViewById(R.id.sp);
        String path = CommonUtils.getItemPath(this.getContext(), this.itemId);
        // Memory and disk caches are skipped, so a file rewritten under the same path is shown
        // fresh.
        Glide.with(this.getContext()).load(
                path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.paintView);
        this.watermarkIcon = findViewById(
                R.id.st);
        FrameLayout continueButton = findViewById(
                R.id.sk);
        TextView shareButton = findViewById(
                R.id.sr);
        TextView saveButton = findViewById(
                R.id.so);
        ImageView badgeIcon =findViewById(
                R.id.sl);
        continueButton.setOnClickListener(this);
        // The badge is hidden in both modes.
        badgeIcon.setVisibility(View.GONE);
        findViewById(
                R.id.so).setOnClickListener(this);
        findViewById(
                R.id.sr).setOnClickListener(this);
        findViewById(
                R.id.sq).setOnClickListener(this);
        findViewById(
                R.id.sn).setOnClickListener(this);
        findViewById(R.id.gf).setOnClickListener(this);
        // Preview mode hides continue. Below Android N the painting is never loaded, so neither
        // 6001 nor 6002 is scheduled.
        if(this.previewMode) {
            continueButton.setVisibility(View.GONE);
            if(DeviceConfig.isAboveAndroidN()) {
                this.loadPainting();
            }

            // The per-item pref defaults to true and is set to false by WatermarkAdListener;
            // ad-free users never get a watermark.
            if(PrefsHelper.getBoolean(this.activity, this.itemId + "_watermark",
                    true) && !CommonUtils.isAdFree(this.getContext())) {
                this.watermarkEnabled = true;
                this.watermarkIcon.setVisibility(View.VISIBLE);
                this.watermarkIcon.setOnClickListener(this);
            } else {
                this.watermarkEnabled = false;
                this.watermarkIcon.setVisibility(View.GONE);
            }
        } else {
            // Outside preview mode only continue is offered; share and save are hidden, though
            // restart, delete and close stay wired.
            continueButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Commands posted on the default EventBus while the dialog is registered, delivered on the
     * main thread. 4 saves, 5 saves and then shares, and any other cmd is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        int cmd = event.getCmd();
        switch(cmd) {
            case 4: {
                this.savePicture(false);
                return;
            }
            case 5: {
                this.savePicture(true);
            }
        }

    }
}
