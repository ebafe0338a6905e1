package com.calvofen.config;

import app.ads.ConfigResponseCallback;
import app.ads.HttpClientHolder;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;

import okhttp3.Request;

public class RequestClient {
    /**
     * The three URLs below read baseUrl once, when the class is initialized, so changing baseUrl later does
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
            if (HttpClientHolder.instance == null) {
                // Double-checked creation, so concurrent first calls share one HttpClientHolder
                // instead of each building its own client.
                synchronized (HttpClientHolder.LOCK) {
                    if (HttpClientHolder.instance == null) {
                        HttpClientHolder.instance = new HttpClientHolder();
                    }
                }
            }
            HttpClientHolder manager = HttpClientHolder.instance;
            Request.Builder builder = new Request.Builder();
            builder.method("GET", null);
            // The system property storage.host (e.g. http://127.0.0.1:8080) points the URLs at another server.
            builder.url(url.replace("https://storage.example", System.getProperty("storage.host", "https://storage.example")));
            Request request = builder.build();
            FirebasePerfOkHttpClient.enqueue(manager.httpClient.newCall(request), new ConfigResponseCallback(manager, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void config(Callback callback) {
        fetchJson(configUrl, callback);
    }

    public static void banner(Callback callback) {
        fetchJson(bannerUrl, callback);
    }

    /**
     * For id "42" this gives FileDownloader's default save directory, then "/celebrity/42.zip" on Android.
     */
    public static String getCelebrityZipPath(String id) {
        return FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "celebrity" + File.separator + id + ".zip";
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
