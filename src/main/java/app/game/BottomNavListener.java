/*
 * Handles bottom navigation taps for the Launcher. It switches the ViewPager to the tapped page
 * without animation and keeps launcher.currentFragment in step with the pager adapter. Selecting
 * position 2 also resets that tab's notification badge. The method returns true on every path that
 * does not throw, so every selection is accepted.
 */
package app.game;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.tmbottomnavigation.BottomNavigation;
import com.calvofen.jesus.tmbottomnavigation.notification.AHNotification;

import java.util.Locale;
import java.util.Objects;

public class BottomNavListener implements BottomNavigation.OnNavItemSelectedListener {

    public final Launcher launcher;

    @Override
    public boolean onNavItemSelected(int position, boolean fromUser) {
        // A missing current fragment is first filled from the adapter before the page changes.
        if (this.launcher.currentFragment == null) {
            this.launcher.currentFragment = this.launcher.pagerAdapter.currentFragment;
        }

        this.launcher.viewPager.setCurrentItem(position, false);
        Launcher current = this.launcher;
        // If the adapter still had no fragment, the method stops here and no badge is touched.
        if (current.currentFragment == null) {
            return true;
        } else {
            // Read again after setCurrentItem, so the field follows the page that is now shown.
            current.currentFragment = current.pagerAdapter.currentFragment;
            if (position == 2) {
                BottomNavigation navigation = this.launcher.bottomNavigation;
                Objects.requireNonNull(navigation);
                // At least three items are needed; with two, size() - 1 is 1, so 2 > 1 throws with
                // the message "(2 elements)".
                if (2 > navigation.items.size() - 1) {
                    throw new IndexOutOfBoundsException(String.format(Locale.US, "The position (%d) is out of bounds of the items (%d elements)", 2, navigation.items.size()));
                } else {
                    // clears the badge on the third tab
                    AHNotification notification = new AHNotification();
                    notification.text = "";
                    notification.textColor = 0;
                    notification.backgroundColor = 0;
                    navigation.notifications.set(2, notification);
                    // The new notification is stored first and only then pushed to the view, for
                    // that single position.
                    navigation.updateNotifications(false, 2);
                }
            }

            return true;
        }
    }

    public BottomNavListener(Launcher launcher) {
        super();
        this.launcher = launcher;
    }
}
