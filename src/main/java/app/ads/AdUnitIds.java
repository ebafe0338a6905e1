/*
 * Keeps ad unit identifiers as mutable static strings. They start with built-in defaults, and
 * applyMediationConfig overwrites them in place; ConfigLoader calls it after loading the
 * configuration. Code that reads a field gets whatever value is current at that moment, so ads
 * loaded before that call use the defaults.
 */
package app.ads;

import android.coloring.tm.monetize.APIMediation;

import java.util.Objects;

public class AdUnitIds {
    public static String splashAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String splashAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000001";

    public static String rewardAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000002";

    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000003";

    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String admobRewardedId = "ca-app-pub-3940256099942544/1033173712";

    public static String interstitialDemoId = "demo-interstitial-yandex";
    public static String rewardedDemoId = "demo-rewarded-yandex";

    public static String bannerDemoId = "demo-banner-yandex";

    // selects the mediation platform and switches to the production unit ids
    public static void applyMediationConfig() {
        APIMediation mediation = APIMediation.getIns();
        // getInstance creates the AppConfig singleton on first use, so this check cannot fail; its
        // only effect is that creation.
        Objects.requireNonNull(AppConfig.getInstance());
        // The platform is passed as a fixed 1, and no value from the loaded configuration is read
        // here.
        mediation.setMediationPlat(1);

        Objects.requireNonNull(AppConfig.getInstance());
        // Each call assigns the same constants to every field, so repeated calls always leave the
        // same values.
        splashAdUnitId = "ca-app-pub-0000000000000000/0000000001";
        splashAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000001";
        admobInterstitialId = "ca-app-pub-0000000000000000/0000000004";
        admobRewardedId = "ca-app-pub-0000000000000000/0000000005";
        rewardAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000002";
        rewardAdUnitId = "ca-app-pub-0000000000000000/0000000002";
        interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000003";
        interstitialDemoId = "R-M-0000000-2";
        rewardedDemoId = "R-M-0000000-3";
        bannerDemoId = "R-M-0000000-1";
    }
}
