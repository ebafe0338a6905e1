package app.gallery2;

import android.content.Context;
import android.widget.TextView;

import a0.a.a.a.d.a.d.a.b_2;

/**
 * Holds one tab's title view and context. The adapter argument is not stored.
 */
public class TabTitleHolder implements b_2
{

    public final TextView titleView;

    public final Context context;

    public TabTitleHolder(TabTitleAdapter adapter, TextView titleView, Context context)
    {
        this.titleView = titleView;

        this.context = context;
    }
}
