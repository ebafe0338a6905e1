package com.calvofen.config;

import b.m.a.f0.i;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;

import okhttp3.Request;

public class RequestClient {
    /**
     * Lines 16-18 read baseUrl once, when the class is initialized, so changing baseUrl later does
     * not change those three URLs.
     */
    public static String baseUrl = join(new String[]{
            "https://storage.example/op_dev", "85"
    });
    public static final String bannerUrl = join(new String[]{baseUrl, "cfg", "banner.json"});
    public static final String localConfigUrl = join(new String[]{baseUrl, "cfg", "local.json"});
    public static final String configUrl = join(new String[]{baseUrl, "cfg", "config.json"});
    public static final String themesUrl = join(new String[]{"https://storage.example/op_dev", "themes", "themes.json"});
    public static final String themesCdnUrl = join(new String[]{"https://cdn.example/op_dev", "themes"});
    public static final String trackerUrl = join(new String[]{"https://cdn.example/op_dev", "tracker"});
    public static final String moreUrl = join(new String[]{"https://storage.example/op_dev", "more.json"});

    public static String join(String[] strings) {
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            sb.append(s).append("/");
        }
        // Drops the one trailing "/" left by the loop.
        return sb.subSequence(0, sb.length() - 1).toString();
    }


    public interface Callback {
        void onSuccess(String result);

        void onError(int code, String message);
    }

    /**
     * The callback is invoked asynchronously by ResponseCallback. If building the request throws,
     * for example on a malformed url, the exception is only printed and the callback is never
     * called.
     */
    public static void fetchJson(String url, Callback callback) {
        try {
            // Lazily create the shared HTTP client holder.
            if (HttpClientManager.instance == null) {
                // Double-checked creation, so concurrent first calls share one HttpClientManager
                // instead of each building its own client.
                synchronized (HttpClientManager.LOCK) {
                    if (HttpClientManager.instance == null) {
                        HttpClientManager.instance = new HttpClientManager();
                    }
                }
            }
            HttpClientManager manager = HttpClientManager.instance;
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            builder.url(url);
            Request request = builder.build();
            FirebasePerfOkHttpClient.enqueue(manager.client.newCall(request), new ResponseCallback(manager, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void banner(Callback callback) {
        fetchJson(bannerUrl, callback);
    }

    /**
     * For id "42" this gives the directory from i.g(), then "/celebrity/42.zip" on Android.
     */
    public static String getCelebrityZipPath(String id) {
        return i.g() + File.separator + "celebrity" + File.separator + id + ".zip";
    }

    public static void catList(Callback callback) {
        fetchJson(localConfigUrl, callback);
    }

    public static void moreList(Callback callback) {
        fetchJson(moreUrl, callback);
    }

    public static void themesList(Callback callback) {
        fetchJson(themesUrl, callback);
    }
}
