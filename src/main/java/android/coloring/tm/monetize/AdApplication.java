/*
 * Application subclass whose onCreate only runs the default platform setup.
 */
package android.coloring.tm.monetize;

import android.app.Application;

public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
