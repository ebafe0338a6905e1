/*
 * Front end for interstitial, splash, rewarded and banner ads. Each public load call posts a
 * delayed Message to a Handler, and handleMessage calls the matching private request method, which
 * builds a new BaseMediation proxy and asks it to load. A proxy joins the queue for its ad kind
 * only once its load succeeds, and each show call polls the oldest queued proxy, so a loaded ad is
 * shown at most once. The network is chosen per request from PackageUtils.isRussia and mPlat, so
 * setMediationPlat must run before init and before any loads it should affect. Rewarded proxies
 * are also tracked in a placement-id map, which showReward prunes.
 */
package android.coloring.tm.monetize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.unity3d.ads.metadata.MetaData;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class APIMediation {
    /**
     * Message codes for the four load kinds; handleMessage switches on them, so they must stay
     * distinct.
     */
    private static final int    WHAT_INTERSTITIAL = 1000;
    private static final int    WHAT_VIDEO        = 1001;
    private static final int    WHAT_SPLASH_OPEN_INTERSTITIAL = 1002;
    private static final int    WHAT_SPLASH_INTERSTITIAL = 1003;

    /**
     * Created lazily by getIns; every later call returns this same object.
     */
    private static APIMediation instance;

    /**
     * FIFO queues of proxies whose load has finished, one per ad kind. ConcurrentLinkedQueue is
     * used because load callbacks add while show methods poll, and poll hands out the oldest
     * loaded ad first.
     */
    private final ConcurrentLinkedQueue<BaseMediation> splashInterAdCache     = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<BaseMediation> splashOpenInterAdCache = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<BaseMediation> interAdCache           = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<BaseMediation> rewardAdCache          = new ConcurrentLinkedQueue<>();
    /**
     * Maps the placementId reported on a rewarded load to its proxy. Every access is inside
     * synchronized(rewardAdCacheMap) because LinkedHashMap is not thread-safe. A second load with
     * the same placementId replaces the earlier entry, while both proxies stay in rewardAdCache.
     */
    private final LinkedHashMap<String, BaseMediation> rewardAdCacheMap      = new LinkedHashMap<>();


    /**
     * Network selector: 1 picks AdMobMediation and any other value picks MediationAppLovin, unless
     * isRussia overrides it in newMediationPlat.
     */
    private int              mPlat      = 1;

    /**
     * Creating the singleton also creates mHandler, so the thread of the first caller is the one
     * whose Looper runs every load request.
     */
    public static APIMediation getIns() {
        if (instance == null) {
            instance = new APIMediation();
        }
        return instance;
    }

    /**
     * Returns a new, unloaded proxy on each call and does not use the activity. Example: with
     * isRussia false and mPlat 2 it returns a MediationAppLovin.
     */
    private BaseMediation newMediationPlat(final Activity activity) {
        if (PackageUtils.isRussia){
            return new YandexMediation();
        }else if (mPlat == 1) {
            return new AdMobMediation();
        } else {
            return new MediationAppLovin();
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each case unpacks the AdMessage built by the matching load method; any other what
            // value is ignored.
            switch (msg.what) {
                case WHAT_INTERSTITIAL: {
                    AdMessage data = (AdMessage) msg.obj;
                    requestInterstitial(data.getActivity(), data.getAdUnitId(), data.getCaller());
                }
                break;

                case WHAT_VIDEO: {
                    AdMessage data = (AdMessage) msg.obj;
                    requestReward(data.getActivity(), data.getAdUnitId(), data.getCaller());
                }
                break;

                case WHAT_SPLASH_OPEN_INTERSTITIAL: {
                    AdMessage data = (AdMessage) msg.obj;
                    requestSplashOpenInterstitial(data.getActivity(), data.getAdUnitId(), data.getCaller());
                }
                break;

                case WHAT_SPLASH_INTERSTITIAL:{
                    AdMessage data = (AdMessage) msg.obj;
                    requestSplashInterstitial(data.getActivity(), data.getAdUnitId(), data.getCaller());
                }
                break;
            }
        }
    };

    /**
     * The other request methods follow the same pattern. A null or empty unit id reports error -1
     * and creates nothing. Otherwise a new proxy loads with a wrapping callback that queues the
     * proxy on success before telling the caller, and passes the other events on unchanged. An
     * exception thrown while starting the load is only printed, so the caller gets no callback for
     * it.
     */
    private void requestInterstitial(Activity activity, String adUnitId, MediationCaller caller) {
        try {
            if (adUnitId == null || adUnitId.equals("")) {
                caller.onAdError(-1, "unit id is null");
                return;
            }

            SoftReference<Activity> softReference = new SoftReference<>(activity);

            BaseMediation proxy = newMediationPlat(activity);
            proxy.loadInterstitial(softReference.get(), adUnitId, false, new MediationCaller() {
                @Override
                public void onAdLoaded(String placementId) {
                    // Queued first so that isInterstitialLoaded already returns true when the
                    // caller's onAdLoaded runs.
                    interAdCache.add(proxy);
                    caller.onAdLoaded(placementId);
                }

                @Override
                public void onAdClosed(String placementId, int result) {
                    caller.onAdClosed(placementId, result);
                }

                @Override
                public void onAdError(int errCode, String errDesc) {
                    caller.onAdError(errCode, errDesc);
                }

                @Override
                public void onAdImpression(String placementId) {
                    caller.onAdImpression(placementId);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestReward(Activity activity, String adUnitId, MediationCaller caller) {
        try {
            if (adUnitId == null || adUnitId.equals("")) {
                caller.onAdError(-1, "unit id is null");
                return;
            }

            BaseMediation proxy = newMediationPlat(activity);
            proxy.loadReward(activity, false, adUnitId, new MediationCaller() {
                @Override
                public void onAdLoaded(String placementId) {
                    // The proxy goes into the queue used by isRewardedVideoAvailable and
                    // showReward, and into the placement map, before the caller hears of the load.
                    rewardAdCache.add(proxy);
                    synchronized (rewardAdCacheMap) {
                        rewardAdCacheMap.put(placementId, proxy);
                    }
                    caller.onAdLoaded(placementId);
                }

                @Override
                public void onAdClosed(String placementId, int result) {
                    caller.onAdClosed(placementId, result);
                }

                @Override
                public void onAdError(int errCode, String errDesc) {
                    caller.onAdError(errCode, errDesc);
                }

                @Override
                public void onAdImpression(String placementId) {
                    caller.onAdImpression(placementId);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSplashInterstitial(Activity activity, String adUnitId, MediationCaller caller) {
        try {
            if (adUnitId == null || adUnitId.equals("")) {
                caller.onAdError(-1, "unit id is null");
                return;
            }

            BaseMediation proxy = newMediationPlat(activity);
            // Splash interstitials load through the proxy's plain loadInterstitial, unlike
            // requestSplashOpenInterstitial, which uses loadSplashInterstitial.
            proxy.loadInterstitial(activity, adUnitId, false, new MediationCaller() {
                @Override
                public void onAdLoaded(String placementId) {
                    splashInterAdCache.add(proxy);
                    caller.onAdLoaded(placementId);
                }

                // This is the only request kind that passes clicks on to the caller.
                @Override
                public void onAdClick() {
                    super.onAdClick();
                    caller.onAdClick();
                }

                @Override
                public void onAdClosed(String placementId, int result) {
                    caller.onAdClosed(placementId, result);
                }

                @Override
                public void onAdError(int errCode, String errDesc) {
                    caller.onAdError(errCode, errDesc);
                }

                @Override
                public void onAdImpression(String placementId) {
                    caller.onAdImpression(placementId);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSplashOpenInterstitial(Activity activity, String adUnitId, MediationCaller caller) {
        try {
            if (adUnitId == null || adUnitId.equals("")) {
                caller.onAdError(-1, "unit id is null");
                return;
            }

            BaseMediation proxy = newMediationPlat(activity);
            proxy.loadSplashInterstitial(activity, adUnitId, false, new MediationCaller() {
                @Override
                public void onAdLoaded(String placementId) {
                    splashOpenInterAdCache.add(proxy);
                    caller.onAdLoaded(placementId);
                }

                @Override
                public void onAdClosed(String placementId, int result) {
                    caller.onAdClosed(placementId, result);
                }

                @Override
                public void onAdError(int errCode, String errDesc) {
                    caller.onAdError(errCode, errDesc);
                }

                @Override
                public void onAdImpression(String placementId) {
                    caller.onAdImpression(placementId);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts only the SDK chosen by mPlat and does not check isRussia. Unity Ads MetaData is then
     * set to privacy mode "mixed" with user.nonbehavioral false, and commit() applies both values.
     */
    public void init(Activity activity) {
        if (mPlat == 1) {
            AdMobMediation.init(activity);
        } else {
            MediationAppLovin.init(activity);
        }

        MetaData metaData = new MetaData(activity);
        metaData.set("privacy.mode", "mixed");
        metaData.set("user.nonbehavioral", false);
        metaData.commit();
    }

    /**
     * The unit id is ignored; the result only says whether any loaded interstitial is queued. The
     * three checks below work the same way on their own queues.
     */
    public boolean isInterstitialLoaded(String adUnitId) {
        return !interAdCache.isEmpty();
    }

    public boolean isRewardedVideoAvailable(String adUnitId) {
        return !rewardAdCache.isEmpty();
    }

    public boolean isSplashInterstitialLoaded(String adUnitId) { return !splashInterAdCache.isEmpty();}

    public boolean isSplashOpenInterstitialLoaded(String adUnitId) {
        return !splashOpenInterAdCache.isEmpty();
    }

    /**
     * Load global interstitial advertisement
     * @param activity 上下文
     * @param delayed  ad load delay millisecond
     * @param caller   callback for the load result
     */
    public void loadInterstitial(Activity activity, int delayed, String adUnitId, MediationCaller caller) {
        // A null activity drops the request with no callback to the caller.
        if (activity == null) {
            return;
        }

        SoftReference<Activity> softReference = new SoftReference<>(activity);

        // Message.obtain reuses a pooled Message. The delay is in milliseconds, and 0 posts the
        // message for the Handler's next turn. Until the message is handled, the AdMessage holds
        // the activity, unit id and caller.
        final Message msg = Message.obtain();
        msg.obj = new AdMessage(softReference.get(), adUnitId, caller);
        msg.what = WHAT_INTERSTITIAL;
        mHandler.sendMessageDelayed(msg, delayed);
    }

    /**
     * Behaves like loadInterstitial, but takes its arguments in a different order: unit id, then
     * delay, then activity.
     */
    public void loadReward(String adUnitId, int delay, Activity activity, MediationCaller caller) {
        if (activity == null) {
            return;
        }

        SoftReference<Activity> softReference = new SoftReference<>(activity);

        final Message msg = Message.obtain();
        msg.obj = new AdMessage(softReference.get(), adUnitId, caller);
        msg.what = WHAT_VIDEO;
        mHandler.sendMessageDelayed(msg, delay);
    }

    public void loadSplashInterstitial(Activity activity, int delayed, String adUnitId, MediationCaller caller){
        if (activity == null) {
            return;
        }

        final Message msg = Message.obtain();
        msg.obj = new AdMessage(activity, adUnitId, caller);
        msg.what = WHAT_SPLASH_INTERSTITIAL;
        mHandler.sendMessageDelayed(msg, delayed);
    }

    public void loadSplashOpenInterstitial(Activity activity, int delayed, String adUnitId, MediationCaller caller) {
        if (activity == null) {
            return;
        }

        final Message msg = Message.obtain();
        msg.obj = new AdMessage(activity, adUnitId, caller);
        msg.what = WHAT_SPLASH_OPEN_INTERSTITIAL;
        mHandler.sendMessageDelayed(msg, delayed);
    }

    public void setMediationPlat(int plat) {
        mPlat = plat;
    }

    /**
     * Banners bypass both the queue and the Handler: a new proxy starts loading at once, with
     * bannerParentId, isTablet and caller passed through.
     */
    public void showBanner(Activity activity, int bannerParentId, boolean isTablet, String adUnitId, MediationCaller caller) {
        BaseMediation baseProxy = newMediationPlat(activity);
        baseProxy.loadBanner(activity, isTablet, bannerParentId, adUnitId, caller);
    }

    /**
     * Shows a cached interstitial if the app is in the foreground.
     * @param activity  上下文
     */
    public void showInterstitial(Activity activity, String adUnitId) {
        // Returns silently when nothing is queued or the app is in the background, which leaves
        // any queued ad for a later call.
        if (interAdCache.isEmpty() || !PackageUtils.isAppForeground(activity)){
            return;
        }
        // poll removes the oldest proxy before it is shown, so the proxy leaves the queue whatever
        // the outcome of the show.
        BaseMediation proxy = interAdCache.poll();
        proxy.showInterstitial(activity, adUnitId);
    }

    public void showReward(Activity activity, String adUnitId, MediationCaller caller) {
        // Unlike the interstitial paths, this failure is reported. For example, with unit id "abc"
        // the caller gets onAdError(-1, "no abc").
        if (rewardAdCache.isEmpty() || !PackageUtils.isAppForeground(activity)) {
            caller.onAdError(-1, "no " + adUnitId);
            return;
        }

        BaseMediation proxy = rewardAdCache.poll();
        proxy.showReward(activity, adUnitId, caller);
        // Removes the map entry that points at the shown proxy. The loop breaks right after remove
        // because continuing over the keySet after a removal would throw
        // ConcurrentModificationException. If a later load has replaced this proxy's entry,
        // containsValue is false and nothing is removed.
        synchronized (rewardAdCacheMap) {
            if (rewardAdCacheMap.containsValue(proxy)) {
                for (String placementId : rewardAdCacheMap.keySet()) {
                    if (rewardAdCacheMap.get(placementId).equals(proxy)) {
                        rewardAdCacheMap.remove(placementId);
                        break;
                    }
                }
            }
        }
    }

    public void showSplashInterstitial(Activity activity, String adUnitId) {
        // Unlike the other show methods, this one has no foreground check.
        if (splashInterAdCache.isEmpty())
            return;

        BaseMediation proxy = splashInterAdCache.poll();
        proxy.showInterstitial(activity, adUnitId);
    }

    public void showSplashOpenInterstitial(Activity activity, String adUnitId) {
        if (splashOpenInterAdCache.isEmpty() || !PackageUtils.isAppForeground(activity)) {
            return;
        }

        BaseMediation proxy = splashOpenInterAdCache.poll();
        // The proxy is shown with showSplashInterstitial, matching the loadSplashInterstitial call
        // it was loaded with.
        proxy.showSplashInterstitial(activity, adUnitId);
    }
}
