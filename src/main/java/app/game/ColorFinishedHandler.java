/*
 * Reacts to one palette color being completed. It resets the palette list's top spacing and moves
 * that color's item to the end of the adapter, marked painted. When the p_auto_switch_color
 * preference is on, it also selects and scrolls to a neighbouring unpainted color through the
 * adapter's scrollHelper. It then logs the one-time progress milestone that matches paintView's
 * color percent. When paintView reports no unpainted colors, it logs completion, vibrates, stores
 * the painting as completed through ObjectBoxUtils and runs PlayAreaFinishTask on a one-thread
 * pool. From 80 percent on it also asks the PlayArea to show an interstitial.
 */
package app.game;

import android.content.Context;

import app.painting.canvas.PaintingData.AreaItem;
import app.gallery.ColorAdapter;
import app.gallery.TopSpacingDecoration;
import app.util.EventLogger;
import app.helper.PrefsHelper;
import app.common.CommonUtils;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ColorFinishedHandler {
    public final PlayArea playArea;
    public ColorFinishedHandler(PlayArea playArea) {
        this.playArea = playArea;
    }

    public final void onColorFinished(String color) {
        PlayArea area = this.playArea;
        area.paletteAdapter.notifyDataSetChanged();
        // Removing the decoration at index 0 before adding a new one keeps the decoration count
        // unchanged on every call after the first.
        int count = area.paletteList.getItemDecorationCount();
        if (count > 0) {
            area.paletteList.removeItemDecorationAt(0);
        }

        HashMap<String, Integer> params = new HashMap<String, Integer>();
        params.put("top_decoration", 4);
        area.paletteList.addItemDecoration(new TopSpacingDecoration(params));
        ColorAdapter adapter = area.paletteAdapter;
        // A fresh item receives the matched item's fields one by one, so the object appended at
        // the end is not the removed instance.
        AreaItem areaItem = new AreaItem();
        int index = -1;
        int i = 0;
        // Take the finished color out of the palette so it can be appended at the end
        while (true) {
            if (i >= adapter.items.size()) {
                break;
            }
            AreaItem item = adapter.items.get(i);
            // Case-insensitive match; only the first matching item is moved.
            boolean matches = item.colorHex.equalsIgnoreCase(color);
            if (matches) {
                areaItem.colorHex = item.colorHex;
                areaItem.selected = item.selected;
                areaItem.index = item.index;
                areaItem.painted = item.painted;
                adapter.items.remove(i);
                index = i;
                break;
            }
            i = i + 1;
        }

        // index stays -1 when the color is not in the palette, which skips the reorder and
        // auto-switch but still runs the progress checks below.
        if (index >= 0) {
            areaItem.painted = true;
            areaItem.selected = false;
            adapter.items.add(areaItem);
            adapter.notifyItemRemoved(index);
            // After the append, the new item sits at size() - 1, which is the position reported as
            // inserted.
            adapter.notifyItemRangeInserted(adapter.items.size() - 1, 1);
            Context context = adapter.context;
            boolean autoSwitch = PrefsHelper.getBoolean(context, "p_auto_switch_color", true);
            if (!autoSwitch) {
                adapter.notifyDataSetChanged();
            } else {
                // Counts the items not marked painted after the move, including the one the
                // finished color was taken from.
                int pendingCount = 0;
                for (int j = 0; j < adapter.items.size(); j++) {
                    if (!adapter.items.get(j).painted) {
                        pendingCount = pendingCount + 1;
                    }
                }

                // Example: with [A,B,C,D] and D painted, finishing B (index 1) gives [A,C,D,B] and
                // pendingCount 2. The index is smaller, so C at index 1 is selected. Finishing C
                // (index 2) gives [A,B,D,C]; the index equals pendingCount, so B at index 1 is
                // selected. An index above pendingCount selects nothing.
                if (index == pendingCount) {
                    int nextColorIndex = index - 1;
                    // Example: with [A,B] and B painted, finishing A gives index 0 and
                    // pendingCount 0, so nextColorIndex is -1 and no color is selected.
                    if (nextColorIndex >= 0 && nextColorIndex < pendingCount) {
                        adapter.scrollHelper.scrollToIndex(adapter.items.get(nextColorIndex).colorHex, nextColorIndex, false);
                        adapter.items.get(nextColorIndex).selected = true;
                        adapter.items.get(nextColorIndex).painted = false;
                    }
                } else if (index < pendingCount) {
                    adapter.scrollHelper.scrollToIndex(adapter.items.get(index).colorHex, index, true);
                    adapter.items.get(index).selected = true;
                    adapter.items.get(index).painted = false;
                }

                adapter.notifyDataSetChanged();
            }
        }

        int percent = area.paintView.getColorPercent();
        // Only the band that holds the current percent is checked, and a key is removed once it is
        // logged so it does not fire again. A jump from 15 to 45 percent logs the 40 event and
        // never the 20 one.
        if (percent >= 20 && percent < 40) {
            boolean contains = area.paintingKeys.contains("pic_painting_20");
            if (contains) {
                Context context = area.getApplicationContext();
                String itemId = area.itemId;
                EventLogger.logEvent("pic_painting_20", itemId);
                area.paintingKeys.remove("pic_painting_20");
            }
        } else if (percent >= 40 && percent < 60) {
            boolean contains = area.paintingKeys.contains("pic_painting_40");
            if (contains) {
                Context context = area.getApplicationContext();
                String itemId = area.itemId;
                EventLogger.logEvent("pic_painting_40", itemId);
                area.paintingKeys.remove("pic_painting_40");
            }
        } else if (percent >= 60 && percent < 80) {
            boolean contains = area.paintingKeys.contains("pic_painting_60");
            if (contains) {
                Context context = area.getApplicationContext();
                String itemId = area.itemId;
                EventLogger.logEvent("pic_painting_60", itemId);
                area.paintingKeys.remove("pic_painting_60");
            }
        } else if (percent >= 80 && percent < 100) {
            boolean contains = area.paintingKeys.contains("pic_painting_80");
            if (contains) {
                Context context = area.getApplicationContext();
                String itemId = area.itemId;
                EventLogger.logEvent("pic_painting_80", itemId);
                area.paintingKeys.remove("pic_painting_80");
            }
        }

        int colorsNotPaint = area.paintView.getColorsNotPaint();
        // Completion is decided by the count of unpainted colors rather than by percent; the bands
        // above stop short of 100.
        if (colorsNotPaint <= 0) {
            Context context = area.getApplicationContext();
            String itemId = area.itemId;
            EventLogger.logEvent("pic_painting_100", itemId);
            CommonUtils.vibrate(area, 400L);
            String filledIds = area.paintView.getFilledIds();
            String pickColor = area.paintView.getPickColor();
            String allSortColor = area.paintView.getAllSortColor();
            ObjectBoxUtils.updatePaintingItem("completed", area.itemId, filledIds, pickColor, allSortColor, 100);
            // A new single-thread pool is made for each completion. Calling shutdown right after
            // submit still lets the submitted task run before the thread ends.
            ExecutorService pool = Executors.newFixedThreadPool(1);
            pool.submit(new PlayAreaFinishTask(area, false, true));
            pool.shutdown();
        }

        // Uses the percent read before the completion block, so finishing the last color at 80
        // percent or more also shows an interstitial.
        if (percent >= 80) {
            area.showInterstitial();
        }
    }
}
