package app.ads;

import b0.x_2;
import b0.y_2;

import java.util.concurrent.TimeUnit;

/**
 * Builds the shared HTTP client once per holder, with timeouts of 20, 60 and 30 seconds.
 */
public class HttpClientHolder {

    public static final byte[] emptyBytes = new byte[0];
    public static HttpClientHolder instance;

    public y_2 httpClient = null;

    public HttpClientHolder() {
        y_2.b_2 builder = new y_2.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(20L, unit);
        builder.a(60L, unit);
        builder.z = b0.h0.e.c("timeout", 30L, unit);
        this.httpClient = new y_2(builder);
    }

    static {
        // The parsed media type is not stored.
        x_2.b("application/json; charset=utf-8");
    }
}
