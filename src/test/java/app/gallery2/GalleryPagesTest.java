/*
 * Robolectric tests of the launcher's three gallery pages: the Explore catalogue, the other-themes
 * list, and the My Art tabs for in-progress work and favourites. start() builds the launcher,
 * accepts the policy dialog if shown and lets five seconds pass. grid() lays a page's RecyclerView
 * out at 1080 by 1920 so its cells are bound before they are read. Opening a picture is checked
 * through the intent started with request code 1111, including a locked picture that unlocks after
 * a rewarded ad and stays unlocked across a restart.
 */
package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.EventLogger;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.time.Duration;

import kiss.hug.coloring.book.painting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryPagesTest {

    private ActivityController<Launcher> controller;

    @Before
    public void resetClickGuard() {
        // statics outlive a test, the clock does not
        EventLogger.lastClickTime = 0;
    }

    private Launcher start() {
        // The controller is kept so a test can destroy this launcher and start another.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        idle(1);
        Dialog policy = ShadowDialog.getLatestDialog();
        // The dialog is accepted through bb only when one is showing, so starts without it also
        // work.
        if (policy != null && policy.isShowing()) {
            policy.findViewById(R.id.bb).performClick();
        }
        idle(5);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The visible grid of a page: lays it out so its cells exist. */
    private static RecyclerView grid(View page) {
        RecyclerView grid = page.findViewById(R.id.kt);
        // A RecyclerView that has not been measured and laid out binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static RecyclerView exploreGrid(Launcher launcher) {
        GalleryFragment explore = (GalleryFragment) launcher.pagerAdapter.getItem(0);
        // Explore's grid is the view of the first fragment in its content adapter, a
        // ThemesFragment.
        return grid(((ThemesFragment) explore.contentAdapter.fragments.get(0)).getView());
    }

    private static View cell(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Returns null when the tap started nothing, as with a locked picture; otherwise the request
     * code must be 1111.
     */
    private static Intent tapPicture(Launcher launcher, int position) {
        idle(1);
        cell(exploreGrid(launcher), position, R.id.kp).performClick();
        idle(1);
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        assertEquals(1111, started.requestCode);
        return started.intent;
    }

    /**
     * A full down and up pair, for views that react to the touch itself rather than to a click.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void explorePageShowsCatalogueAndOpensPicture() {
        Launcher launcher = start();
        RecyclerView grid = exploreGrid(launcher);
        // The catalogue has 4 pictures, and the first opens PlayArea with itemId 1001.
        assertEquals(4, grid.getAdapter().getItemCount());
        Intent intent = tapPicture(launcher, 0);
        assertEquals("com.calvofen.jesus.PlayArea", intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("itemId"));
    }

    @Test
    public void themesPageNamesOtherThemesAndATapOpensItsStorePage() {
        Launcher launcher = start();
        launcher.viewPager.setCurrentItem(1);
        idle(1);
        ThemesFragment themes = (ThemesFragment) launcher.pagerAdapter.getItem(1);
        RecyclerView grid = grid(themes.getView());
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView row = (TextView) grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Animals", row.getText().toString());
        row.performClick();
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.coloring.animals", store.getDataString());
    }

    @Test
    public void favouriteOnExploreShowsUnderMyArtFavourites() {
        Launcher launcher = start();
        // rk on the second cell marks 1002, and My Art's third tab must then list exactly that
        // item.
        cell(exploreGrid(launcher), 1, R.id.rk).performClick();
        launcher.viewPager.setCurrentItem(2);
        idle(1);
        TabsFragment myArt = (TabsFragment) launcher.pagerAdapter.getItem(2);
        ViewPager tabs = myArt.getView().findViewById(R.id.kw);
        tabs.setCurrentItem(2);
        idle(1);
        GalleryPageFragment favourites = (GalleryPageFragment) myArt.pagerAdapter.getFragment(2);
        assertEquals(1, favourites.adapter.getItemCount());
        assertEquals("1002", favourites.adapter.items.get(0).getItemId());
    }

    @Test
    public void lockedPictureUnlocksAfterRewardedAdAndStaysUnlocked() {
        Launcher launcher = start();
        // Cell 2 shows its kn view, and a tap starts no activity but opens the info dialog.
        assertEquals(View.VISIBLE, cell(exploreGrid(launcher), 2, R.id.kn).getVisibility());
        assertEquals(null, tapPicture(launcher, 2));
        Dialog info = ShadowDialog.getLatestDialog();
        touch(info.findViewById(R.id.bb));
        // The first touch falls inside the 2 s window and is ignored; the second is taken, and 10
        // s lets the rewarded video finish and open 1003.
        assertTrue("OK is off for 2 s from the dialog's first second", info.isShowing());
        idle(2);
        touch(info.findViewById(R.id.bb));
        idle(10);
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("1003", started.intent.getStringExtra("itemId"));
        assertEquals("src_ad_video", started.intent.getStringExtra("src"));

        // After a full destroy and a fresh start, kn is gone and a plain tap opens 1003 with
        // src_normal, so the unlock was stored.
        controller.pause().stop().destroy();
        launcher = start();
        assertEquals(View.GONE, cell(exploreGrid(launcher), 2, R.id.kn).getVisibility());
        Intent intent = tapPicture(launcher, 2);
        assertEquals("1003", intent.getStringExtra("itemId"));
        assertEquals("src_normal", intent.getStringExtra("src"));
    }

    /** Destroys the page's view and makes a new one: detach, then attach. */
    private static void recreateView(Launcher launcher, Fragment page) {
        FragmentManager manager = launcher.getSupportFragmentManager();
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        idle(1);
    }

    @Test
    public void pagesWorkAfterTheirViewsAreMadeAgain() {
        Launcher launcher = start();
        GalleryFragment explore = (GalleryFragment) launcher.pagerAdapter.getItem(0);
        launcher.getSupportFragmentManager().beginTransaction().detach(explore).commitNow();
        // back from a picture while the Explore view is gone
        explore.onRefresh(1);
        // After reattaching, the grid must still list all 4 pictures, so the refresh with no view
        // broke nothing.
        launcher.getSupportFragmentManager().beginTransaction().attach(explore).commitNow();
        idle(1);
        assertEquals(4, grid(explore.getView()).getAdapter().getItemCount());

        // The themes page is rebuilt by detach and attach and must still list its 2 rows.
        recreateView(launcher, launcher.pagerAdapter.getItem(1));
        launcher.viewPager.setCurrentItem(1);
        idle(1);
        assertEquals(2, grid(launcher.pagerAdapter.getItem(1).getView()).getAdapter().getItemCount());

        launcher.viewPager.setCurrentItem(2);
        idle(1);
        TabsFragment myArt = (TabsFragment) launcher.pagerAdapter.getItem(2);
        // After My Art's view is rebuilt, the new kw pager must have an adapter and be the same
        // object the fragment holds in viewPager.
        recreateView(launcher, myArt);
        ViewPager tabs = myArt.getView().findViewById(R.id.kw);
        assertNotNull("the new My Art view has its tabs", tabs.getAdapter());
        assertEquals(tabs, myArt.viewPager);
    }

    @Test
    public void inProgressCellShowsItsOwnPercent() {
        Launcher launcher = start();
        // 1001 saved in progress at 37 must show 37% in the first cell of My Art's first tab.
        ObjectBoxUtils.updatePaintingItem("inprogress", "1001", "3,", "#ff0000", "", 37);
        launcher.viewPager.setCurrentItem(2);
        idle(1);
        TabsFragment myArt = (TabsFragment) launcher.pagerAdapter.getItem(2);
        View inProgress = myArt.pagerAdapter.getFragment(0).getView();
        assertEquals("37%", ((TextView) cell(grid(inProgress), 0, R.id.rn)).getText().toString());

        // 1001 is finished and 1002 is opened but not painted yet
        ObjectBoxUtils.updatePaintingItem("completed", "1001", "3,", "#ff0000", "", 100);
        ObjectBoxUtils.updatePaintingItem("inprogress", "1002", "", "", "", 0);
        // Leaving page 2 and coming back reloads the tab; the first cell's percent view stays
        // visible but empty for the item at 0.
        launcher.viewPager.setCurrentItem(0);
        idle(1);
        launcher.viewPager.setCurrentItem(2);
        idle(1);
        TextView percent = (TextView) cell(grid(inProgress), 0, R.id.rn);
        assertEquals(View.VISIBLE, percent.getVisibility());
        assertEquals("", percent.getText().toString());
    }
}
