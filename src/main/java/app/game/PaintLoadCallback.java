/*
 * LoadCallback that finishes setting up the painting screen when its data load reports back.
 * Results are ignored once the PlayArea is destroyed or has no paintView. Status -1 logs an
 * "unexpected" event and reloads, and status -2 finishes the screen with a result. Any other
 * status counts as success. On success, the callback deletes data.zip, passes the colors to
 * paintView, adjusts margins if configured, and sets up the progress bar, help button and progress
 * listener. It then selects the current color in the palette, signals MSG_WHAT_LOADED, starts
 * either a PlayTimerTask or an IdleCountdownTimer, and queues the ad start for non-VIP users.
 */
package app.game;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ads.DeviceConfig;
import app.gallery.ColorAdapter;
import app.ui.listener.LoadCallback;
import app.util.EventLogger;
import app.common.CommonUtils;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;

import java.util.Timer;
import java.util.TimerTask;

import kiss.hug.coloring.book.painting.R;

public final class PaintLoadCallback implements LoadCallback {
    public final PlayArea playArea;
    /**
     * Chooses which timer starts after a successful load, and is passed on unchanged when a load
     * is retried.
     */
    public final boolean useTimer;
    /**
     * Handed to paintView.setAllSortColors after a successful load.
     */
    public final String allSortColors;
    public PaintLoadCallback(PlayArea playArea, boolean useTimer, String allSortColors) {
        this.playArea = playArea;
        this.useTimer = useTimer;
        this.allSortColors = allSortColors;
    }

    @Override
    public final void onResult(int status, String message) {
        PlayArea area = this.playArea;
        boolean useTimer = this.useTimer;
        String allSortColors = this.allSortColors;
        // Drops results that arrive after the PlayArea was destroyed.
        if (!area.destroyed) {
            if (area.paintView != null) {
                if (status != -1) {
                    if (status != -2) {
                        area.completeOnExit = true;
                        String dataPath = area.dataPath;
                        // data.zip is deleted from dataPath only on a successful result.
                        CommonUtils.deleteFile(dataPath, "data.zip");
                        area.paletteAdapter.notifyDataSetChanged();
                        area.paintView.setAllSortColors(allSortColors);
                        area.paintView.selectColor(area.currentColor);
                        boolean adjustMargins = DeviceConfig.adjustBottomMargins;
                        if (adjustMargins) {
                            // Both views' layout params are cast to FrameLayout.LayoutParams, so
                            // their parents must be FrameLayouts or a ClassCastException is
                            // thrown.
                            RelativeLayout layout = (RelativeLayout)area.findViewById(R.id.ru);
                            ImageView imageView = (ImageView)area.findViewById(R.id.td);
                            Object layoutParams = layout.getLayoutParams();
                            FrameLayout.LayoutParams layoutFrameParams = (FrameLayout.LayoutParams)layoutParams;
                            // Margins are given in dp and converted to pixels for this device: 160
                            // dp for the layout and 170 dp for the image.
                            int bottomMargin = EventLogger.dpToPx(area, 160.0f);
                            layoutFrameParams.setMargins(0, 0, 0, bottomMargin);
                            Object imageViewParam = imageView.getLayoutParams();
                            FrameLayout.LayoutParams imageViewLayoutParam = (FrameLayout.LayoutParams)imageViewParam;
                            int imageBottomMargin = EventLogger.dpToPx(area, 170.0f);
                            imageViewLayoutParam.setMargins(0, 0, 0, imageBottomMargin);
                        }

                        // The view is stored as the progress bar, so it must be a ProgressBar.
                        View barView = (View)area.findViewById(R.id.rt);
                        area.progressBar = (ProgressBar)barView;
                        OilPaintImageView paintView = area.paintView;
                        int allPathCount = paintView.getAllPathCount();
                        // halfwayReward is true only for non-VIP users on pictures with at least 250
                        // paths.
                        boolean rewardEnabled = allPathCount >= 250 && !CommonUtils.isVip(area);
                        area.halfwayReward = rewardEnabled;
                        barView = area.progressBar;
                        barView.setVisibility(View.VISIBLE);
                        int paintedPathCount = paintView.getPaintedPathCount();
                        // Example: 300 paths with 120 painted gives 0.4, so the help button is
                        // shown. A picture with 0 paths gives NaN, but halfwayReward is already false
                        // then.
                        double progress = (double)paintedPathCount / (double)allPathCount;
                        // Exactly half painted counts as half painted and hides the help button.
                        boolean halfPainted = progress >= 0.5;
                        boolean halfwayReward = area.halfwayReward;
                        if (halfwayReward && !halfPainted) {
                            area.helpButton.setVisibility(View.VISIBLE);
                        } else {
                            View helpButton = area.helpButton;
                            // INVISIBLE keeps the button's space in the layout.
                            helpButton.setVisibility(View.INVISIBLE);
                        }

                        // The bar counts paths: its max is all paths and its progress is the paths
                        // painted so far.
                        area.progressBar.setMax(allPathCount);
                        area.progressBar.setProgress(paintedPathCount);
                        // paintView reports further progress to this listener, which is given the
                        // total path count.
                        ProgressUpdater callback = new ProgressUpdater(area, allPathCount);
                        area.paintView.setPaintProgressListener(callback);
                        ColorAdapter paletteAdapter = area.paletteAdapter;
                        String currentColor = area.currentColor;
                        // Selects the first palette item whose color matches currentColor
                        // case-insensitively and marks it unpainted; if none matches, nothing is
                        // selected.
                        int i = 0;
                        while (true) {
                            int count = paletteAdapter.items.size();
                            if (i >= count) {
                                break;
                            }
                            String areaName = paletteAdapter.items.get(i).colorHex;
                            boolean sameColor = areaName.equalsIgnoreCase(currentColor);
                            if (sameColor) {
                                paletteAdapter.items.get(i).selected = true;
                                paletteAdapter.items.get(i).painted = false;
                                break;
                            }

                            i = i + 1;
                        }
                        paletteAdapter.notifyDataSetChanged();
                        // Sent only after the palette, bar and listener are set up, so the handler
                        // works with the prepared state.
                        area.messageHandler.sendEmptyMessage(PlayArea.MSG_WHAT_LOADED);
                        long secondHalfMs = area.secondHalfMs;
                        // With useTimer, PlayTimerTask runs once after 1200 ms on a new Timer kept
                        // in taskTimer. Otherwise an IdleCountdownTimer starts with secondHalfMs and
                        // 30.
                        if (useTimer) {
                            Timer timer = new Timer();
                            area.taskTimer = timer;
                            TimerTask timerTask = new PlayTimerTask(area, secondHalfMs);
                            timer.schedule(timerTask, 1200L);
                        } else {
                            IdleCountdownTimer countdown = new IdleCountdownTimer(area, secondHalfMs, 30L);
                            countdown.startTimer();
                        }

                        Context ctx = area.getApplicationContext();
                        boolean vip = CommonUtils.isVip(ctx);
                        if (!vip) {
                            // Delayed by 300 ms and sent only for non-VIP users.
                            area.messageHandler.sendEmptyMessageDelayed(PlayArea.MSG_WHAT_START_ADS, 300L);
                        }
                    } else {
                        // Status -2 ends the screen with no further setup.
                        area.finishWithResult();
                    }
                } else {
                    // retryCount is only read for the log text here; the reload keeps the same
                    // useTimer choice.
                    String args = "setInputStream retry:" + area.retryCount;
                    EventLogger.logEvent("unexpected", args);
                    area.loadPaintData(useTimer);
                }
            }
        }
    }
}
