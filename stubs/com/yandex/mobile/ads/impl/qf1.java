// Stand-in for a Yandex Mobile Ads SDK VAST offset parser part (SDK not served); only built, never called.
package com.yandex.mobile.ads.impl;

public final class qf1 {
}
