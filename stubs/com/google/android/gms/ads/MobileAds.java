// Stand-in for Google Mobile Ads (AdMob), not served in a usable version: called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Gives an empty adapter map; the real SDK lists its adapters.
        MAIN.post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
