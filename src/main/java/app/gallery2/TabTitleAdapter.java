/*
 * Supplies the tab strip's titles from a map keyed by tab index. The tab count is the map size.
 * Each title view is a centered TextView: TabTitleHolder styles it on selection, and a tap goes to
 * TabClickListener to switch the pager page.
 */
package app.gallery2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabTitleAdapter extends CommonNavigatorAdapter
{

    public final TabsFragment tabsFragment;

    public final Map titles;

    public TabTitleAdapter(TabsFragment tabsFragment, Map titles)
    {
        this.tabsFragment = tabsFragment;
        this.titles = titles;
    }

    @Override
    public int getCount()
    {
        // Keys must run from 0 to size − 1 so that getTitleView finds every title. A missing key
        // shows as the text "null", because String.valueOf turns a null lookup into that string.
        return titles.size();
    }

    /**
     * A text title per tab; a tap selects that pager page.
     */
    @Override
    public CommonPagerTitleView getTitleView(Context context, int index)
    {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(String.valueOf(titles.get(index)));
        titleView.setContentView(textView);
        titleView.setOnPagerTitleChangeListener(new TabTitleHolder(this, textView, context));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
