/*
 * A stateless Runnable, shared through INSTANCE, that fires every request registered in
 * RequestManager. For each entry it looks up a RequestClient method by its stored name and calls
 * it with the stored callback.
 */
package app.game;

import app.request.RequestEntry;
import app.request.RequestManager;

import com.calvofen.config.RequestClient;

import java.util.Objects;

public final class ConfigPrefetchTask implements Runnable {
    public static final ConfigPrefetchTask INSTANCE = new ConfigPrefetchTask();

    @Override
    public final void run() {
        RequestManager manager = RequestManager.getInstance();
        Objects.requireNonNull(manager);
        try {
            // calls each registered RequestClient method by its stored name
            for (String key : manager.requests.keySet()) {
                RequestEntry entry = manager.requests.get(key);
                // getMethod finds only public methods that take one RequestClient.Callback.
                // Passing the Class object as the target works only for static methods. A missing
                // name throws, which ends the loop and skips the remaining entries.
                RequestClient.class.getMethod(entry.methodName, RequestClient.Callback.class).invoke(RequestClient.class, entry.callback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
