/*
 * Makes a palette color the current one and keeps its list position in view. It stores the color
 * in currentColor and selects it on paintView. It then compares the index with the list's
 * firstVisiblePos and lastVisiblePos: it jumps straight there when far away, or otherwise
 * smooth-scrolls one step past the nearer edge so the next item shows.
 */
package app.game;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;

public final class PathScrollHelper {
    public final PlayArea playArea;
    public PathScrollHelper(PlayArea playArea) {
        this.playArea = playArea;
    }

    public final void scrollToIndex(String color, int index, boolean swiped) {
        PlayArea area = this.playArea;
        area.currentColor = color;
        OilPaintImageView paintView = area.paintView;
        paintView.selectColor(color);
        // Jump when far from the visible range, otherwise scroll smoothly so the neighbour stays visible
        if (Math.abs(index - area.firstVisiblePos) > 6 || Math.abs(index - area.lastVisiblePos) > 6) {
            // Reached when the index is more than 6 from either edge. Example: with first 0 and
            // last 20, index 10 is 10 from the last, so it jumps even though it is already on
            // screen.
            area.paletteList.scrollToPosition(index);
        } else {
            int lastVisible = area.lastVisiblePos;
            int nextIndex = lastVisible - index;
            // Example: last visible 17 and index 16 gives 1, so the list smooth-scrolls to 18.
            if (nextIndex <= 1) {
                int nextPosition = lastVisible + 1;
                area.paletteList.smoothScrollToPosition(nextPosition);
            } else {
                int firstVisible = area.firstVisiblePos;
                int diff = index - firstVisible;
                // An index at or before the first visible item scrolls to the item before it;
                // index 0 does not scroll.
                if (diff < 1) {
                    int prevIndex = index - 1;
                    if (prevIndex >= 0) {
                        area.paletteList.smoothScrollToPosition(prevIndex);
                    }
                }
            }
        }
    }
}
