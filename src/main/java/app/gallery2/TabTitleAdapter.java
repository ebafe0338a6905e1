package app.gallery2;

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class TabTitleAdapter extends CommonNavigatorAdapter
{

    public final TabsFragment tabsFragment;

    /**
     * Titles keyed by tab position, in the insertion order of the map passed from TabsFragment.
     */
    public final Map titles;

    public TabTitleAdapter(TabsFragment tabsFragment, Map titles)
    {
        this.tabsFragment = tabsFragment;
        this.titles = titles;
    }
}
