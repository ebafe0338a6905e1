/*
 * Tests the screen shown after picture 1001 is finished. Setup paints every region of the picture
 * in a bare view, stores the "completed" record and writes a 1080 px artwork, so each test opens
 * Completed with that state in place. The tests then check the replay and its close button,
 * leaving with an OK result, saving, sharing, and a denied storage permission. Work runs both on
 * the main looper and on other threads, so waits go through runUntil, which alternates looper time
 * with short real sleeps.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.coloring.game.util.BitmapUtils;
import app.common.CommonUtils;

import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.Views.OilPaintImageViewTest;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import com.calvofen.jesus.utils.ArtworkFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kiss.hug.coloring.book.painting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedTest {
    /**
     * ID is the picture used by every test; IDS lists its four region ids in filled-ids form, each
     * followed by a comma.
     */
    static final String ID = "1001", IDS = "r01,r02,r03,r04,";
    final Application app = RuntimeEnvironment.getApplication();

    /** Picture 1001 painted to the end, and what PlayArea then leaves: the record and the 1080 px artwork. */
    @Before
    public void finishPicture() throws Exception {
        // Unpacks the picture's bundled data.zip into the item's folder, where getJsonPath and
        // getArtworkPath then point.
        CommonUtils.unzipData(app, app.getAssets().open("items/" + ID + "/data.zip"), CommonUtils.itemDir(app, ID));
        OilPaintImageView v = new OilPaintImageView(app, null);
        // Loads with no filled ids and no picked colour, and a result callback that ignores its
        // code.
        v.load(new FileInputStream(CommonUtils.getJsonPath(app, ID)), false, "", "", (c, m) -> { });
        v.setColorFinishedListener(color -> { });
        // Measure, layout and one draw give the drawable its matrices, which tap needs in order to
        // map picture points to view points.
        v.measure(1000, 1000);
        v.layout(0, 0, 1000, 1000);
        v.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // Points are in the 2500-unit picture space: r01 at (675,675), r02 at (1825,675), r03 at
        // (675,1825), r04 at (1825,1825). Each tap selects that region's own colour first.
        tap(v, "#e53935", 675, 675);
        tap(v, "#1e88e5", 1825, 675);
        tap(v, "#fdd835", 675, 1825);
        tap(v, "#e53935", 1825, 1825);
        // Four of four regions filled gives 100; any missed tap would fail here, before the record
        // is written.
        assertEquals(100, v.getColorPercent());
        // Stores the record that Completed reads: status, filled ids, picked colour, colour order,
        // and a percent of 100.
        ObjectBoxUtils.updatePaintingItem("completed", ID, v.getFilledIds(), v.getPickColor(), v.getAllSortColor(), 100);
        try (FileOutputStream out = new FileOutputStream(CommonUtils.getArtworkPath(app, ID))) {
            // The drawable is rendered at 1080 px and written as JPEG at quality 100;
            // saveWritesTheImageOfThePainting expects this 1080 size.
            BitmapUtils.drawableToBitmap(v.getMyDrawable(), 1080).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * A tap fills only a region of the selected colour, as
     * aTapOutsideAnyRegionOrOnAnotherColourFillsNothing shows, so the colour is set before the
     * tap.
     */
    static void tap(OilPaintImageView v, String color, float x, float y) {
        v.selectColor(color);
        OilPaintImageViewTest.tap(v, x, y);
    }

    /** Started as OpenCompletedListener starts it. */
    Completed open() {
        // setup() takes the activity through create, start and resume before the test reads its
        // views.
        return Robolectric.buildActivity(Completed.class, new Intent(app, Completed.class).putExtra("itemId", ID)).setup().get();
    }

    /** The progress timer and the replay loader run on threads of their own. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 10 ms looper time plus 2 ms of real sleep, so about 30 s of
        // looper time and 6 s of real waiting.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // Checked once more after the loop, so a condition that never holds fails the test instead
        // of falling through.
        assertTrue(done.getAsBoolean());
    }

    /** Until the progress bar is full and the save/share and continue panels show. */
    static void waitForButtons(Completed c) throws InterruptedException {
        // Both parts must hold: the progress level above 10000 and the view kk visible.
        runUntil(() -> c.progressDrawable.getLevel() > 10000 && c.findViewById(R.id.kk).getVisibility() == View.VISIBLE);
        Thread.sleep(30);
    }

    @Test
    public void replayEndsAndCloseButtonStopsIt() throws Exception {
        Completed c = open();
        // While the replay runs, the paint view shows and the still artwork stays gone.
        runUntil(() -> c.paintView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.artImageView.getVisibility());
        // Hiding the close button first means that seeing it visible again can only come from the
        // end of the replay.
        c.closeButton.setVisibility(View.GONE);
        runUntil(() -> c.closeButton.getVisibility() == View.VISIBLE);  // ShowOnFinishListener: the replay ended
        waitForButtons(c);
        // The click must hide the button once more.
        c.closeButton.performClick();
        assertEquals(View.GONE, c.closeButton.getVisibility());
    }

    @Test
    public void continueLeavesWithOk() throws Exception {
        Completed c = open();
        waitForButtons(c);
        View ok = c.findViewById(R.id.bb);
        long t = SystemClock.uptimeMillis();
        // A down and an up at (1,1), dispatched as touches rather than through performClick.
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // 200 ms of looper time lets anything the touch posts run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
    }

    @Test
    public void saveWritesTheImageOfThePainting() throws Exception {
        // With the permission granted, saving goes straight to writing the file, with no request
        // made.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Completed c = open();
        waitForButtons(c);
        c.saveButton.performClick();
        // The success toast is the sign that the file is written; R.string.save_sucess is the
        // resource as named.
        runUntil(() -> app.getString(R.string.save_sucess).equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = BitmapFactory.decodeFile(ArtworkFiles.getImagePath(ID));
        assertEquals(1080, saved.getWidth());
        assertEquals(1080, saved.getHeight());
        // Integer arithmetic maps the 2500-unit point into the 1080 px image: 1825*1080/2500 = 788
        // and 675*1080/2500 = 291.
        int px = saved.getPixel(1825 * 1080 / 2500, 675 * 1080 / 2500);  // inside region r02, #1e88e5
        // A margin of 12 per channel allows for JPEG loss around r02's colour.
        assertTrue(Math.abs(Color.red(px) - 0x1e) < 12 && Math.abs(Color.green(px) - 0x88) < 12 && Math.abs(Color.blue(px) - 0xe5) < 12);
    }

    @Test
    public void shareSendsTheSavedImage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Completed c = open();
        waitForButtons(c);
        c.shareButton.performClick();
        // The share intent is started from another thread, hence the wait for it.
        runUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent sent = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream must be the FileProvider URI, with authority package name plus
        // ".fileprovider", of the same file that saving writes.
        assertEquals(FileProvider.getUriForFile(c, c.getPackageName() + ".fileprovider", new File(ArtworkFiles.getImagePath(ID))),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty file shows that sharing wrote the image before it sent it.
        assertTrue(new File(ArtworkFiles.getImagePath(ID)).length() > 0);
    }

    @Test
    public void deniedPermissionShowsTipAndWritesNothing() throws Exception {
        // No permission is granted here, so the click ends in a recorded permission request.
        Completed c = open();
        waitForButtons(c);
        c.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(c).getLastRequestedPermission();
        // Returns a denial with the request code and permissions that were asked for, as the
        // system would.
        c.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.str_store_per_permission_denied_tips), ShadowToast.getTextOfLatestToast());
        // Nothing may be written after a denial.
        assertFalse(new File(ArtworkFiles.getImagePath(ID)).exists());
    }
}
