// Stand-in for MagicIndicator's CommonNavigatorAdapter (library not served): the tab count and
// one title view per tab, on the app's observable data source.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObserver;

import app.layout.scroll.ObservableDataSource;
import app.layout.scroll.ContentBoundsProvider;

public abstract class CommonNavigatorAdapter extends ObservableDataSource {
    public abstract int getCount();

    /** The returned title must be a View. */
    public abstract ContentBoundsProvider getTitleView(Context context, int index);

    public final void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }
}
