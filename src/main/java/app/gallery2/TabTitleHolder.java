/*
 * Styles one tab title as the selection changes. The selected title is bold at full opacity, and
 * the others are plain at half opacity. Enter and leave progress is ignored, so the style switches
 * at once instead of fading during a swipe.
 */
package app.gallery2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabTitleHolder implements CommonPagerTitleView.OnPagerTitleChangeListener
{

    public final TextView titleView;

    public final Context context;

    public TabTitleHolder(TabTitleAdapter adapter, TextView titleView, Context context)
    {
        this.titleView = titleView;

        this.context = context;
    }

    @Override
    public void onSelected(int index, int totalCount)
    {
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setAlpha(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount)
    {
        titleView.setTypeface(Typeface.DEFAULT);
        titleView.setAlpha(0.5f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    {
    }
}
