/*
 * A dismiss listener for AppSwitchManager. When the dialog closes and shouldShowAd reports false,
 * it preloads an interstitial for the manager's startedActivity; otherwise it does nothing.
 */
package app.game;

import android.content.DialogInterface;

import app.monetize.AdManager;

import com.calvofen.jesus.AppSwitchManager;

public final class OnDismissCheckListener implements DialogInterface.OnDismissListener {

    public final AppSwitchManager manager;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppSwitchManager manager = this.manager;
        if (!manager.shouldShowAd()) {
            AdManager.preloadInterstitial(manager.startedActivity);
        }

    }

    public OnDismissCheckListener(AppSwitchManager manager) {
        super();
        this.manager = manager;
    }
}
