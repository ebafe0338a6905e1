/*
 * Item decoration that puts the same fixed pixel inset on all four sides of every cell.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing on every side of every cell.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public GridSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The insets apply to each cell, so neighbouring cells end up 2*space apart while the
        // outer edges get space. For example, 5 px gives 10 px between cells.
        outRect.set(space, space, space, space);
    }
}
