/*
 * Holds no state or behaviour, only a public no-argument constructor.
 */
package app.ads.vast.extra;

public final class VastOffsetPlaceholder {

    public VastOffsetPlaceholder() {
    }
}
