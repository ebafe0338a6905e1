// Stand-in for MagicIndicator's CommonNavigator (library not served): a scrollable row of the
// adapter's titles that marks the pager's page and, with pivot scroll, keeps it centred.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.layout.geometry.LayoutRect;
import app.layout.scroll.ContentBoundsProvider;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout titleContainer;
    private final List<LayoutRect> positions = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private boolean enablePivotScroll;
    private int selectedIndex;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        titleContainer = new LinearLayout(context);
        addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * A null adapter throws here, unlike the library, which accepts null and clears the titles.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        init();
    }

    /**
     * Only titles are built, whereas the library also adds the adapter's indicator view, which
     * this stub never requests.
     */
    private void init() {
        titleContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView((android.view.View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        if (selectedIndex < adapter.getCount()) {
            onPageSelected(selectedIndex);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        if (adapter != null) {
            init();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            ContentBoundsProvider title = (ContentBoundsProvider) titleContainer.getChildAt(i);
            LayoutRect rect = new LayoutRect();
            rect.left = title.getContentLeft();
            rect.top = title.getContentTop();
            rect.right = title.getContentRight();
            rect.bottom = title.getContentBottom();
            positions.add(rect);
        }
        scrollToPosition(selectedIndex, 0f);
    }

    private void scrollToPosition(int index, float offset) {
        if (!enablePivotScroll || index >= positions.size()) {
            return;
        }
        int center = positions.get(index).getCenterX();
        if (index + 1 < positions.size()) {
            center += (int) ((positions.get(index + 1).getCenterX() - center) * offset);
        }
        scrollTo(center - getWidth() / 2, 0);
    }

    /**
     * This stub only scrolls here, whereas the library also gives each title enter and leave
     * progress as the page moves.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollToPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ContentBoundsProvider title = (ContentBoundsProvider) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        scrollToPosition(position, 0f);
    }

    /**
     * The library hands the scroll state to its helper, which drives the title enter and leave
     * callbacks, but this stub ignores it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // selection follows onPageSelected; the scroll state is not needed
    }
}
