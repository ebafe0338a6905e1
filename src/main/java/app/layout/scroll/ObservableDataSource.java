/*
 * Gives each subclass instance a public DataSetObservable for registering and notifying observers.
 */
package app.layout.scroll;

import android.database.DataSetObservable;

public abstract class ObservableDataSource {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
}
