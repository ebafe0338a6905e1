/*
 * Relays scroll, selection and scroll-state events from the tabs pager to the indicator's
 * CommonNavigator, so the title strip follows the current page. Each call reads the navigator from
 * TabsFragment.indicator when the event arrives, and does nothing while no navigator is set.
 */
package app.gallery2;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TabPageForwarder implements ViewPager.OnPageChangeListener
{

    public final TabsFragment tabsFragment;

    public TabPageForwarder(TabsFragment tabsFragment)
    {
        this.tabsFragment = tabsFragment;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // TabsFragment.initViews sets the navigator as a CommonNavigator, which is why this cast
        // matches.
        IPagerNavigator navigator = tabsFragment.indicator.getNavigator();
        if(navigator != null)
        {
            ((CommonNavigator) navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position)
    {
        IPagerNavigator navigator = tabsFragment.indicator.getNavigator();
        if(navigator != null)
        {
            ((CommonNavigator) navigator).onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state)
    {
        IPagerNavigator navigator = tabsFragment.indicator.getNavigator();
        if(navigator != null)
        {
            CommonNavigator commonNavigator = (CommonNavigator) navigator;
            // Scroll-state changes are forwarded only once the navigator has a title adapter;
            // scroll and selection events are forwarded without that check.
            if(commonNavigator.getAdapter() != null)
            {
                commonNavigator.onPageScrollStateChanged(state);
            }
        }
    }
}
