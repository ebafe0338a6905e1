package app.painting.canvas;

import app.painting.canvas.PaintingData.AreaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The palette of the open picture: items in palette order (finished colours last), originalItems
 * in file order.
 */
public class AreaManager {

    public static AreaManager instance;

    public final List<AreaItem> items = new ArrayList<>();
    public final List<AreaItem> originalItems = new ArrayList<>();

    /**
     * Lazy and not synchronized, so there is a single instance only if it is first reached from
     * one thread.
     */
    public static AreaManager getInstance() {
        if (instance == null) {
            instance = new AreaManager();
        }
        return instance;
    }
}
