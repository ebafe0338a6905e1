// Stand-in for the Yandex Mobile Ads SDK's loaded SDK configuration (SDK not served).
package com.yandex.mobile.ads.impl;

public interface z61 {
    boolean P();
}
