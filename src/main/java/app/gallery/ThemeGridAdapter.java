/*
 * RecyclerView adapter that shows the items list as square TextView cells, itemSize px on each
 * side, each naming one theme and passing taps to the listener. The cells are built in code, with
 * no layout file. The list is filled by whoever holds the adapter, and nothing here calls a notify
 * method.
 */
package app.gallery;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.jesus.item.Themes;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the publisher's theme apps, one square cell naming each; a tap goes to the listener.
 */
public class ThemeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int itemSize;
    public final List<Themes> items = new ArrayList<>();
    public ThemeGridListener listener;

    public ThemeGridAdapter(Activity activity, int itemSize) {
        this.activity = activity;
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so if stable ids are turned on, an item's id changes
        // whenever the item moves.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Themes theme = items.get(position);
        ((TextView) holder.itemView).setText(theme.getName());
        // The listener is read at tap time, so it must be set before the first tap. The theme is
        // captured on each bind, so a recycled cell passes its current theme.
        holder.itemView.setOnClickListener(v -> listener.onThemeClick(theme));
    }

    public interface ThemeGridListener {
        void onThemeClick(Themes theme);
    }
}
