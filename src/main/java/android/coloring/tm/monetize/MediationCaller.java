/*
 * An empty BaseCaller in which every callback does nothing, so an anonymous subclass can override
 * only the events it needs, such as onAdClosed.
 */
package android.coloring.tm.monetize;

public class MediationCaller extends BaseCaller {

    @Override
    public void onAdLoaded(String adType) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClosed(String adType, int result) {

    }

    @Override
    public void onAdError(int errorCode, String errorMsg) {

    }

    @Override
    public void onAdImpression(String adType) {

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
