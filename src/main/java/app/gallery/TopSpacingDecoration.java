/*
 * Item decoration that sets only the top inset of each cell, taken from a map shared with its
 * creator.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Top offset of each cell, in px, from key "top_decoration".
 */
public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final HashMap<String, Integer> values;

    public TopSpacingDecoration(HashMap<String, Integer> values) {
        this.values = values;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Looked up on every layout pass, so a changed map value takes effect on the next pass.
        // The map must hold top_decoration, because a missing key gives null, which can't unbox to
        // int.
        outRect.top = values.get("top_decoration");
    }
}
