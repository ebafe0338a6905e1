/*
 * Tests that PagerLayoutListener refreshes its MultiBannerControlsContainer from a ViewPager2 only
 * when a layout change flips whether the pager counts as visible, taking the page count from the
 * pager's adapter.
 */
package app.ads.pager.controls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerLayoutListenerTest {
    /**
     * An adapter of count empty views; only its item count matters to the listener.
     */
    private static RecyclerView.Adapter adapter(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Test
    public void refreshesControlsOnlyWhenVisibilityResultChanges() {
        Context context = RuntimeEnvironment.getApplication();
        MultiBannerControlsContainer container = new MultiBannerControlsContainer(context);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(adapter(3));
        PagerLayoutListener listener = new PagerLayoutListener(container);

        // A zero-size first layout leaves the container's position at -1.
        listener.onLayoutChange(pager, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(-1, container.position);
        // Growing to 100 by 50 makes the pager visible, so the controls take the adapter's 3 pages
        // and show.
        listener.onLayoutChange(pager, 0, 0, 100, 50, 0, 0, 0, 0);
        assertEquals(3, container.count);
        assertEquals(View.VISIBLE, container.getVisibility());

        pager.setAdapter(adapter(5));
        // With 5 pages now, a resize from 100 to 200 wide keeps it visible, so nothing refreshes
        // and the count stays 3.
        listener.onLayoutChange(pager, 0, 0, 200, 50, 0, 0, 100, 50);
        assertEquals(3, container.count);
        // Shrinking to zero width flips visibility back, so the refresh reads 5 pages and hides
        // the controls.
        listener.onLayoutChange(pager, 0, 0, 0, 50, 0, 0, 200, 50);
        assertEquals(5, container.count);
        assertEquals(View.GONE, container.getVisibility());
    }
}
