// Stand-in for the Yandex Mobile Ads SDK's configuration store (SDK not served).
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class r81 {
    private static final r81 INSTANCE = new r81();

    public static r81 c() {
        return INSTANCE;
    }

    // the SDK is absent, so no configuration is ever loaded
    public z61 a(Context context) {
        return null;
    }
}
