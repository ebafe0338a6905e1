/*
 * Builds one OkHttpClient per instance with fixed timeouts: 20 s to connect, 60 s to write and 30
 * s to read. Callers reach the client through the public httpClient field.
 */
package app.ads;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    public static final byte[] emptyBytes = new byte[0];
    public static HttpClientHolder instance;
    public static final Object LOCK = new Object();

    public OkHttpClient httpClient = null;

    public HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, unit);
        builder.writeTimeout(60L, unit);
        builder.readTimeout(30L, unit);
        this.httpClient = builder.build();
    }

    static {
        MediaType.get("application/json; charset=utf-8");
    }
}
