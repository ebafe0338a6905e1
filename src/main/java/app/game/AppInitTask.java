/*
 * Startup work for the application, run as a Runnable. It initialises the request manager and the
 * object store, registers and initialises the analytics trackers, and starts a StartupTask. It
 * then loads the sound for AdUtils and publishes the shared preferences to CommonUtils. Any
 * exception stops the remaining steps: if ObjectBox.init throws, the trackers, sound and
 * preferences are skipped, and CommonUtils.sharedPreferences keeps its earlier value.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsHub;
import app.analytics.FirebaseTracker;
import app.analytics.FlurryTracker;
import app.analytics.Tracker;
import app.common.CommonUtils;
import app.request.RequestManager;
import app.coloring.game.util.AdUtils;
import app.util.StartupTask;

import com.calvofen.jesus.GameApp;
import com.calvofen.jesus.orm.ObjectBox;

import java.util.Objects;

import kiss.hug.coloring.book.painting.R;

public final class AppInitTask implements Runnable {

    public final GameApp app;

    @Override
    public final void run() {
        GameApp app = this.app;
        Objects.requireNonNull(app);
        try {
            RequestManager.getInstance().init(app);
            ObjectBox.init(app);

            // analytics bootstrap
            AnalyticsHub hub = AnalyticsHub.INSTANCE;
            // Each run appends two new trackers to the shared list, so running twice leaves
            // duplicates that are all initialised again.
            hub.trackers.add(new FlurryTracker());
            hub.trackers.add(new FirebaseTracker());

            // Trackers are added before this loop, so every tracker in the list, old or new, gets
            // init on each run.
            for (Tracker tracker : hub.trackers) {
                tracker.init(app);
            }

            Context ctx = app.getApplicationContext();
            (new StartupTask(ctx)).execute(new Void[0]);

            AdUtils adUtils = AdUtils.INSTANCE;
            adUtils.context = app;
            // SoundPool.load returns the id needed later to play the sound; the last argument is
            // its priority.
            adUtils.soundId = AdUtils.soundPool.load(app, R.raw.g, 1);

            SharedPreferences sp = app.getSharedPreferences("jesus_color_config", Context.MODE_PRIVATE);
            CommonUtils.sharedPreferences = sp;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public AppInitTask(GameApp app) {
        super();
        this.app = app;
    }
}
