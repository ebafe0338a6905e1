package app.tracking;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Refresh marks: a screen that changed data marks a page key (1 gallery, 2 themes, 3 my art, ...);
 * the page tests and clears its mark when it shows again.
 */
public class EventTracker {

    public static EventTracker instance;

    public final Set<Integer> marks = new HashSet<>();

    public EventTracker() {
    }

    /**
     * The context is ignored; this builds the same empty tracker as the no-argument constructor.
     */
    public EventTracker(Context context) {
    }

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Marking a key that is already marked changes nothing.
     */
    public synchronized void track(int key) {
        marks.add(key);
    }

    public void refresh(int key) {
        track(key);
    }

    public void record(int key) {
        track(key);
    }

    public void addCount(int key) {
        track(key);
    }

    public synchronized boolean needsRefresh(int key) {
        // Set.remove reports whether the mark was there, so a check also clears it and a second
        // check returns false.
        return marks.remove(key);
    }
}
