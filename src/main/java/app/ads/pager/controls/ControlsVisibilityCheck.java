/*
 * Yields a Boolean lazily for a controls container. It looks up a z61 object for the container's
 * context and gives true only when that object exists and its P() returns false.
 */
package app.ads.pager.controls;

import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;
import com.yandex.mobile.ads.impl.r81;
import com.yandex.mobile.ads.impl.z61;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControlsVisibilityCheck extends Lambda implements Function0 {
    public final MultiBannerControlsContainer container;

    public ControlsVisibilityCheck(MultiBannerControlsContainer multiBannerControlsContainer) {
        // Zero is the lambda's arity, matching Function0's argument-free invoke.
        super(0);
        this.container = multiBannerControlsContainer;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        z61 config = r81.c().a(this.container.getContext());
        // A null lookup result leaves the result false.
        if (config != null && !config.P()) {
            result = true;
        }
        return Boolean.valueOf(result);
    }
}
