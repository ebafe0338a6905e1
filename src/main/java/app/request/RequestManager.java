/*
 * Keeps a name-to-entry table of remote fetches. init fills it with a config fetch and four list
 * fetches whose successful replies go straight to the matching factory's update method. The
 * LinkedHashMap keeps insertion order, so the entries come out in the order init added them.
 */
package app.request;

import android.content.Context;

import app.config.RemoteConfigListener;

import com.calvofen.config.RequestClient;
import com.calvofen.jesus.item.AllFactory;
import com.calvofen.jesus.item.BannerFactory;
import com.calvofen.jesus.item.MoreData;
import com.calvofen.jesus.item.ThemesFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The fetches ConfigPrefetchTask runs at start, each with the callback that takes its JSON.
 */
public class RequestManager {
    private static RequestManager instance;

    public final Map<String, RequestEntry> requests = new LinkedHashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Calling init again replaces each entry under the same name instead of adding duplicates.
     */
    public void init(Context context) {
        // Passes the application context so the listener holds no activity.
        add("config", new RemoteConfigListener(context.getApplicationContext()));
        add("banner", update(BannerFactory::update));
        add("catList", update(AllFactory::update));
        add("moreList", update(MoreData::update));
        add("themesList", update(ThemesFactory::update));
    }

    private void add(String methodName, RequestClient.Callback callback) {
        requests.put(methodName, new RequestEntry(methodName, callback));
    }

    /**
     * Adapts a string consumer into a Callback: a success reply is passed on unchanged, while
     * onError does nothing, so the target keeps its earlier data when a fetch fails.
     */
    private static RequestClient.Callback update(Consumer<String> target) {
        return new RequestClient.Callback() {
            @Override
            public void onSuccess(String result) {
                target.accept(result);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }
}
