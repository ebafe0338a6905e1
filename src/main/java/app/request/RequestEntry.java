package app.request;

import com.calvofen.config.RequestClient;

/**
 * A RequestClient fetch, named by its method, and the callback that takes its reply.
 */
public class RequestEntry {
    /**
     * Equals the key under which RequestManager stores this entry.
     */
    public final String methodName;
    public final RequestClient.Callback callback;

    public RequestEntry(String methodName, RequestClient.Callback callback) {
        this.methodName = methodName;
        this.callback = callback;
    }
}
