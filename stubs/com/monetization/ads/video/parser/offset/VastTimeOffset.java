// Stand-in for the Yandex Mobile Ads SDK's VAST time offset (SDK not served): a kind and a value.
package com.monetization.ads.video.parser.offset;

public final class VastTimeOffset {
    public enum b_2 { MILLISECONDS, PERCENTS, POSITION }

    public final b_2 type;
    public final float value;

    public VastTimeOffset(b_2 type, float value) {
        this.type = type;
        this.value = value;
    }
}
