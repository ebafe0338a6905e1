/*
 * Reacts to layout changes of a ViewPager2 for a controls container. It computes a boolean from
 * the new bounds through the container's f field and stores it in the container's g field. Only
 * when that value differs from the stored one does it call the container's a method with the
 * current page index and item count. Layout changes of any other view type are ignored.
 */
package app.ads.pager.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

import kotlin.jvm.internal.Intrinsics;

public final class PagerLayoutListener implements View.OnLayoutChangeListener {
    public final MultiBannerControlsContainer container;

    public PagerLayoutListener(MultiBannerControlsContainer multiBannerControlsContainer) {
        this.container = multiBannerControlsContainer;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MultiBannerControlsContainer multiBannerControlsContainer = this.container;
        // Fails at once if the listener was built with a null container.
        Intrinsics.checkNotNullParameter(multiBannerControlsContainer, "this$0");
        if (view instanceof ViewPager2) {
            // Read before g is overwritten, so the comparison below sees the old value.
            boolean previous = multiBannerControlsContainer.g;
            boolean current = multiBannerControlsContainer.f.a(view, left, top, right, bottom);
            multiBannerControlsContainer.g = current;
            // Repeated layout passes with an unchanged outcome trigger no refresh.
            if (current != previous) {
                ViewPager2 viewPager2 = (ViewPager2) view;
                int currentItem = viewPager2.getCurrentItem();
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                // A pager without an adapter reports zero items.
                multiBannerControlsContainer.a(currentItem, adapter != null ? adapter.getItemCount() : 0);
            }
        }
    }
}
