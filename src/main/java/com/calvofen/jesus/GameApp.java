/*
 * On process start, records the SDK level and the tablet flag in DeviceConfig, sets up the file
 * downloader and runs AppInitTask on this thread. It then hooks the shared AppSwitchManager into
 * both the activity lifecycle callbacks and the close-system-dialogs broadcast.
 */
package com.calvofen.jesus;

import android.coloring.tm.monetize.AdApplication;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.liulishuo.filedownloader.FileDownloader;

import app.ads.DeviceConfig;
import app.game.AppInitTask;
import app.util.EventLogger;

/**
 * The application: runs the one-time start-up and registers the app-switch ad watcher.
 */
public class GameApp extends AdApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceConfig.sdkVersion = Build.VERSION.SDK_INT;
        DeviceConfig.largeScreen = EventLogger.isTablet(this);
        FileDownloader.setup(this);
        new AppInitTask(this).run();
        AppSwitchManager manager = AppSwitchManager.instance;
        // Set before registering, so the manager already has the application when the first
        // callback arrives.
        manager.application = this;
        registerActivityLifecycleCallbacks(manager);
        // An inner-class receiver, created through the manager instance so it can reach that
        // manager's fields.
        manager.homeWatcher = manager.new HomeWatcherReceiver();
        registerReceiver(manager.homeWatcher, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
