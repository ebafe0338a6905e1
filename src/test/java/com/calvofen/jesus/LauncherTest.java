/*
 * Tests the Launcher's start-up. On a first run, a PolicyDialog holds back the main screen until
 * it is accepted; accepting stores 1 under "sp:privacy:show", after which the bottom navigation
 * shows three tabs that drive the ViewPager. A stored value of 1 skips the dialog on later starts.
 * The tests move the main looper forward by whole seconds so that delayed start-up steps run.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PolicyDialog;
import app.gallery2.GalleryFragment;
import app.helper.PrefsHelper;
import kiss.hug.coloring.book.painting.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Moves the main looper's clock forward, running everything posted within that span; a delayed
     * start-up step would not run with a plain idle.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstStartAsksForThePolicyThenShowsTheMainScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());
        // pagerAdapter is still null because start-up waits for the dialog.
        assertNull("start-up waits for the policy", launcher.pagerAdapter);

        // Clicking bb in the dialog is what lets start-up go on.
        dialog.findViewById(R.id.bb).performClick();
        idle(5);
        // The stored value is what laterStartsSkipThePolicy sets by hand.
        assertEquals(1, PrefsHelper.getPrefs(launcher, null).getInt("sp:privacy:show", 0));
        assertEquals(View.VISIBLE, launcher.bottomNavigation.getVisibility());
        assertEquals(3, launcher.bottomNavigation.items.size());
        assertEquals(3, launcher.viewPager.getAdapter().getCount());
        // The first page shown is the gallery.
        assertTrue(launcher.pagerAdapter.currentFragment instanceof GalleryFragment);

        // Index 2 of the tabs must move the pager to page 2.
        launcher.bottomNavigation.tabs.get(2).performClick();
        assertEquals(2, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void tabsGoRoundWithoutACrash() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        // Accepts the policy so that the tabs exist.
        ShadowDialog.getLatestDialog().findViewById(R.id.bb).performClick();
        idle(5);
        // My Art, Explore, Themes, My Art, Explore: the pager rebuilds no page's view twice
        for (int tab : new int[] {2, 0, 1, 2, 0}) {
            launcher.bottomNavigation.tabs.get(tab).performClick();
            idle(1);
            // Each tab index has to match the pager page it leads to, on every round.
            assertEquals(tab, launcher.viewPager.getCurrentItem());
        }
    }

    @Test
    public void laterStartsSkipThePolicy() {
        // Built without setup, this activity only supplies a context for the preferences.
        Launcher first = Robolectric.buildActivity(Launcher.class).get();
        // commit() writes at once, so the next Launcher reads the value.
        PrefsHelper.getPrefs(first, null).edit().putInt("sp:privacy:show", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        // No dialog at all must have been shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, launcher.bottomNavigation.getVisibility());
    }
}
