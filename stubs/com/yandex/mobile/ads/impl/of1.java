// Stand-in for the Yandex Mobile Ads SDK's VAST offset kinds (SDK not served).
package com.yandex.mobile.ads.impl;

public enum of1 { START, END, PERCENTAGE, POSITION, TIME }
