/*
 * Robolectric tests of PaintDialog, opened by tapping a saved picture in the launcher's My Art
 * tab. tapMyArt saves item 1002 with the given status, starts the launcher, selects bottom tab 2
 * and then the inner pager page, lays out the page's RecyclerView at 1080×1920 so position 0 has a
 * view holder, and taps its cover. confirm clicks a dialog button and then touches the OK view of
 * the dialog that follows. The tests check that restart removes the saved item and starts PlayArea
 * for it, and that delete empties the finished list and closes the dialog.
 */
package app.painting.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.gallery.ArtListAdapter;
import app.gallery2.GalleryPageFragment;
import app.gallery2.TabsFragment;
import app.helper.PrefsHelper;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import java.time.Duration;

import kiss.hug.coloring.book.painting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaintDialogTest {
    /**
     * The same id is used for the saved record and for the extra expected on the started PlayArea.
     */
    static final String ID = "1002";
    Launcher host;
    ArtListAdapter adapter;

    /** My Art's tab (0 in progress, 1 finished) with one saved picture; a tap on it opens PaintDialog. */
    PaintDialog tapMyArt(String status, int tab) {
        // The record is saved before the launcher is built, so it already exists when My Art
        // loads.
        ObjectBoxUtils.updatePaintingItem(status, ID, "r01,", "#e53935", "", 30);
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication(), null).edit().putInt("sp:privacy:show", 1).commit();
        host = Robolectric.buildActivity(Launcher.class).setup().get();
        idle(5);
        host.bottomNavigation.tabs.get(2).performClick();
        TabsFragment myArt = (TabsFragment) host.pagerAdapter.getItem(2);
        ((ViewPager) myArt.getView().findViewById(R.id.kw)).setCurrentItem(tab);
        idle(1);
        GalleryPageFragment page = (GalleryPageFragment) myArt.pagerAdapter.getFragment(tab);
        adapter = page.adapter;
        // Without an explicit measure and layout the RecyclerView may have no bound children, and
        // findViewHolderForAdapterPosition would return null.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
        ((ArtListAdapter.ArtViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0)).coverImage.performClick();
        idle(0);
        // The cast throws ClassCastException if the tap opened some other dialog or none at all.
        return (PaintDialog) ShadowDialog.getLatestDialog();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.nr);
        long t = SystemClock.uptimeMillis();
        // OK is driven by a raw down and up touch pair at (1,1) rather than by performClick;
        // idle() then runs every task already due without moving the clock.
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restartClearsTheRegionsAndOpensThePicture() {
        tapMyArt("inprogress", 0);
        confirm(R.id.sq);
        // Restart deletes the whole record, not only its colours.
        assertNull(ObjectBoxUtils.queryPaintingItem(ID));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayArea.class.getName(), started.getComponent().getClassName());
        assertEquals(ID, started.getStringExtra("itemId"));
    }

    @Test
    public void deleteRemovesThePictureFromMyArt() throws Exception {
        PaintDialog dialog = tapMyArt("completed", 1);
        // The finished tab shows exactly the one completed record.
        assertEquals(1, adapter.getItemCount());
        confirm(R.id.sn);
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, ObjectBoxUtils.getCompletedList().size());
        // the dialog closes from a worker thread
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(false, dialog.isShowing());
    }
}
