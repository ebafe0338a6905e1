/*
 * Forwards each page selection of a ViewPager2 to a controls container, passing the selected
 * position and the adapter's current item count to the container's a method.
 */
package app.ads.pager.controls;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPager2 pager;
    public final MultiBannerControlsContainer container;

    public PagerPageListener(ViewPager2 viewPager2, MultiBannerControlsContainer multiBannerControlsContainer) {
        this.pager = viewPager2;
        this.container = multiBannerControlsContainer;
    }

    @Override
    public final void onPageSelected(int position) {
        // The adapter is read on every selection, so one set after registration is still seen; no
        // adapter gives a count of zero.
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
        this.container.a(position, itemCount);
    }
}
