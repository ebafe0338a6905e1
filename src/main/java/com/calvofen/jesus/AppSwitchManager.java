/*
 * Watches activity lifecycle events to decide whether returning to an app activity should show the
 * splash interstitial. Each app activity start is recorded in startedActivity, and that field is
 * what HomeWatcherReceiver inspects. When ad switching is enabled and shouldShowAd passes, an
 * AdLoadingDialog with an OnDismissCheckListener is shown; otherwise a missing ad is preloaded.
 * Pressing Home re-enables ad switching while an app activity is recorded. The application field
 * must be assigned before shouldShowAd can return true.
 */
package com.calvofen.jesus;

import android.app.Activity;
import android.app.Application;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import app.ads.AdUnitIds;
import app.common.CommonUtils;
import app.game.OnDismissCheckListener;
import app.monetize.AdManager;
import com.calvofen.jesus.dialog.AdLoadingDialog;

public class AppSwitchManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AppSwitchManager instance = new AppSwitchManager();
    public Application application;

    public AppSwitchManager() {
    }

    /**
     * startedActivity keeps the last app activity started or resumed. resumedActivity keeps any
     * activity currently resumed, including non-app ones, and is cleared on pause and stop.
     */
    public Activity startedActivity, resumedActivity;
    public HomeWatcherReceiver homeWatcher;


    public boolean shouldShowAd() {
        if (application == null) return false;
        return AdManager.isInterstitialReady(AdUnitIds.splashAdUnitId) && !CommonUtils.isAdFree(application);
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field when any app activity is destroyed, even one other than the stored
        // activity.
        if (CommonUtils.isAppActivity(activity)) {
            startedActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        if (!CommonUtils.isAppActivity(activity)) {
            return;
        }
        startedActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            CommonUtils.log("onActivityStarted:" + activity + ", switchEnable:" + AdRunEnvironment.adSwitchEnable());
            if (!CommonUtils.isAppActivity(activity)) {
                return;
            }
            startedActivity = activity;
            // Only an enabled switch with a ready, non-ad-free ad shows the dialog. If the switch
            // is off but an ad is ready, nothing is preloaded.
            if (AdRunEnvironment.adSwitchEnable() && shouldShowAd()) {
                // Avoids showing a dialog on an activity whose window is going away.
                if (activity.isDestroyed() || activity.isFinishing()) return;
                AdLoadingDialog dialog = new AdLoadingDialog(startedActivity, 2000);
                dialog.setOnDismissListener(new OnDismissCheckListener(this));
                dialog.show();
            } else {
                if (!shouldShowAd()) {
                    AdManager.preloadInterstitial(startedActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumedActivity = null;
    }


    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The system sends this action when system dialogs close, such as on a Home key press.
            // A later app activity start can then show the ad that Completed disabled when
            // leaving.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                CommonUtils.log("HomeWatcherReceiver:" + startedActivity);
                if (CommonUtils.isAppActivity(startedActivity)) {
                    AdRunEnvironment.setAdSwitchEnable(true);
                }
            }
        }
    }
}
