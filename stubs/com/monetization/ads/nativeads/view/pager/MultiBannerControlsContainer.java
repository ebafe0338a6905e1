// Stand-in for the Yandex Mobile Ads SDK's multi-banner pager controls container (SDK not served).
package com.monetization.ads.nativeads.view.pager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MultiBannerControlsContainer extends FrameLayout {
    public interface Fit {
        boolean a(View pager, int left, int top, int right, int bottom);
    }

    // controls fit when the pager has been laid out with a width
    public final Fit f = (pager, left, top, right, bottom) -> right > left;
    public boolean g;
    public int position = -1;
    public int count;

    public MultiBannerControlsContainer(Context context) {
        super(context);
    }

    public void a(int position, int count) {
        this.position = position;
        this.count = count;
        setVisibility(g && count > 1 ? VISIBLE : GONE);
    }
}
