/*
 * A horizontal row of equal-width text tabs, one per title passed to addItem. items, notifications
 * and tabs are parallel lists indexed by tab position. A tab click calls setCurrentItem, which
 * asks the listener first and, if it accepts, moves currentItem and redraws every tab through
 * updateNotifications. Each tab shows its title with its badge text in brackets; the current tab
 * is pink and the rest dark grey.
 */
package com.calvofen.jesus.tmbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvofen.jesus.tmbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one tab per item title, the selected tab highlighted, a badge per tab.
 */
public class BottomNavigation extends LinearLayout {

    public interface OnNavItemSelectedListener {
        boolean onNavItemSelected(int position, boolean fromUser);
    }

    public final List<String> items = new ArrayList<>();
    public final List<AHNotification> notifications = new ArrayList<>();
    public final List<TextView> tabs = new ArrayList<>();
    public OnNavItemSelectedListener listener;
    public int currentItem;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(String title) {
        // The position is taken before the add, so the first tab is 0 and each click lambda keeps
        // its own index.
        final int position = items.size();
        items.add(title);
        notifications.add(new AHNotification());
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> setCurrentItem(position, true));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateNotifications(false, position);
    }

    public void setOnNavItemSelectedListener(OnNavItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position, boolean fromUser) {
        // A listener that returns false vetoes the change, so currentItem and the colours stay as
        // they were; with no listener every selection is accepted.
        if (listener != null && !listener.onNavItemSelected(position, fromUser)) {
            return;
        }
        currentItem = position;
        for (int i = 0; i < tabs.size(); i++) {
            updateNotifications(false, i);
        }
    }

    public void updateNotifications(boolean updateStyle, int position) {
        AHNotification notification = notifications.get(position);
        TextView tab = tabs.get(position);
        // Example: title Gallery with badge text 3 shows Gallery (3); null or empty text shows the
        // bare title.
        String badge = notification.text == null || notification.text.isEmpty() ? "" : " (" + notification.text + ")";
        tab.setText(items.get(position) + badge);
        tab.setTextColor(position == currentItem ? Color.parseColor("#E91E63") : Color.DKGRAY);
    }
}
