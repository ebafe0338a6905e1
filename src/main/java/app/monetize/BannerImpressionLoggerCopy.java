package app.monetize;

import android.coloring.tm.monetize.MediationCaller;

import app.analytics.AnalyticsHub;

public class BannerImpressionLoggerCopy extends MediationCaller {

    @Override
    public void onAdImpression(String adUnitId) {
        super.onAdImpression(adUnitId);
        AnalyticsHub.INSTANCE.sendEvent("ad_banner_impression");
    }

}
