package app.gallery2;

import android.view.View;

public class TabClickListener implements View.OnClickListener
{
    public final TabTitleAdapter adapter;

    public final int index;

    public TabClickListener(TabTitleAdapter adapter, int index)
    {
        this.adapter = adapter;
        this.index = index;
    }

    /**
     * The index is a titles key, which is also the pager position. The indicator follows through
     * the page listeners.
     */
    public void onClick(View v)
    {
        TabsFragment fragment = adapter.tabsFragment;
        fragment.viewPager.setCurrentItem(index);
    }
}
