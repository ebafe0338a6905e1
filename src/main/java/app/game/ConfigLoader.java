/*
 * Loads the app configuration on a Runnable. It reads the stored config.dat, falls back to the
 * bundled JSON asset, and parses the text into an AppConfig. The result replaces the singleton,
 * and then the ad unit ids are switched over. Any exception is printed; if it comes before the
 * assignment, the earlier singleton and the default ids stay in place.
 */
package app.game;

import android.content.Context;

import app.ads.AdUnitIds;
import app.ads.AppConfig;
import app.common.CommonUtils;

import com.alibaba.fastjson.JSON;
import com.calvofen.jesus.Launcher;

import java.util.Objects;

public class ConfigLoader implements Runnable {

    public final Launcher launcher;

    @Override
    public void run() {
        Context context = launcher.getApplicationContext();

        try {
            String rawConfig = CommonUtils.readFile(context, "config.dat");
            // fall back to the bundled asset when no stored config exists
            if (rawConfig == null || "".equals(rawConfig)) {
                rawConfig = CommonUtils.readAsset(context, "bin/data/config.json");
            }

            AppConfig config = JSON.parseObject(rawConfig, AppConfig.class);
            // Calling getInstance creates a default singleton when none exists; the parsed object
            // then replaces it.
            AppConfig singleton = AppConfig.getInstance();
            Objects.requireNonNull(singleton);
            AppConfig.instance = config;

            // Runs after the singleton is replaced, so it works against the freshly loaded
            // configuration.
            AdUnitIds.applyMediationConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfigLoader(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
