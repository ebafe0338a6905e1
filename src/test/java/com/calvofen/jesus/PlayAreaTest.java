/*
 * Drives PlayArea, the painting screen, through a real start from the Launcher, with picture 1001
 * or a map built in the test. Helpers map points in the 2500-unit picture space into view pixels
 * through the drawable's matrices, dispatch touches, pick palette entries, and leave through the
 * exit dialog. settle alternates short real sleeps with looper time so that work handed back from
 * other threads is seen. The tests check filling, the palette order and selection, saving on leave
 * or on the home key, and the views k5 through k8, td and l2.
 */
package com.calvofen.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.common.CommonUtils;
import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.gallery.ColorAdapter;
import app.helper.PrefsHelper;
import app.painting.canvas.PaintingData;
import app.painting.canvas.PaintingData.AreaItem;
import com.calvofen.jesus.orm.ObjectBoxUtils;
import kiss.hug.coloring.book.painting.R;

/** Picture 1001: r01 and r04 red, r02 blue, r03 yellow (2500-unit space). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PlayAreaTest {
    /**
     * The centres of the four regions in picture space; R01 and R04 are red, R02 is blue and R03
     * is yellow.
     */
    static final float[] R01 = {675, 675}, R02 = {1825, 675}, R03 = {675, 1825}, R04 = {1825, 1825};

    /** Runs the main looper for seconds of app time, letting worker threads hand their results over. */
    static void settle(int seconds) {
        // Each round is 10 ms of real sleep and 200 ms of looper time, so settle(3) means 15
        // rounds: 3000 ms of looper time and 150 ms of real time.
        for (int i = 0; i < seconds * 5; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so the helpers need no throws clause.
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    public static PlayArea open() {
        return open("1001");
    }

    /** Opens a picture the way the gallery does: an intent with its itemId from the launcher. */
    public static PlayArea open(String itemId) {
        // Built without setup, this first Launcher only supplies a context for storing the
        // accepted policy, so the dialog does not hold back start-up.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).get();
        PrefsHelper.getPrefs(launcher, null).edit().putInt("sp:privacy:show", 1).commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        settle(5);
        // The shadow records the started intent; 1111 is the request code given with it.
        launcher.startActivityForResult(new Intent(launcher, PlayArea.class).putExtra("itemId", itemId), 1111);
        // PlayArea is built from the recorded intent, so it gets the same itemId extra.
        PlayArea area = Robolectric.buildActivity(PlayArea.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // the second half of the loading count starts from a java.util.Timer, in real time
        for (int i = 0; i < 100 && area.tutorialLayer.getVisibility() == View.VISIBLE; i++) {
            settle(1);
        }
        drawFrame(area);
        return area;
    }

    /** One frame drawn, as the screen would (Robolectric draws none by itself), and the palette laid out. */
    static void drawFrame(PlayArea area) {
        // The decor view's size, set by setup, gives the size of the bitmap to draw into.
        View root = area.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle(1);
    }

    static void touch(View v, float x, float y) {
        // Down and up at the same point, 50 ms apart.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the paint view at a point of the picture. */
    public static void tap(PlayArea area, float[] point) {
        // Taps land at view coordinates, so the picture point is mapped first.
        float[] p = viewPoint(area, point[0], point[1]);
        touch(area.paintView, p[0], p[1]);
        // Three seconds of looper time let the fill and any colour switch finish.
        settle(3);
    }

    static float[] viewPoint(PlayArea area, float x, float y) {
        // Copied so that preConcat leaves the drawable's own matrix alone. The point is mapped by
        // scaleMatrix first and transformMatrix second.
        Matrix m = new Matrix(area.paintView.paintingDrawable.transformMatrix);
        m.preConcat(area.paintView.paintingDrawable.scaleMatrix);
        float[] p = {x, y};
        m.mapPoints(p);
        return p;
    }

    static void pickColour(PlayArea area, int position) {
        // findViewHolderForAdapterPosition gives null when no holder is laid out at that position,
        // so the palette must be on screen first.
        area.paletteList.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(1);
    }

    static String count(PlayArea area, int id) {
        return ((android.widget.TextView) area.findViewById(id)).getText().toString();
    }

    @Test
    public void paintingEveryRegionCompletesThePictureAndOpensCompleted() {
        PlayArea area = open();
        assertEquals(View.GONE, area.tutorialLayer.getVisibility());
        // The picture is rendered into a bitmap 4000 px wide.
        assertEquals(4000, area.paintView.paintingDrawable.bitmapDrawable.getBitmap().getWidth());
        // The first colour of the palette is picked on opening.
        assertEquals("#e53935", area.paintView.getPickColor());
        tap(area, R01);
        tap(area, R04);
        // Once both reds are filled, blue is picked without a tap.
        assertEquals("#1e88e5", area.paintView.getPickColor());
        tap(area, R02);
        // Filling R02 picks yellow next, so R03 is filled with the right colour.
        tap(area, R03);
        assertEquals(100, area.paintView.getColorPercent());
        assertEquals(area.progressBar.getMax(), area.progressBar.getProgress());
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(Completed.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("itemId"));
        // The record is stored as "completed" before Completed opens.
        assertEquals("completed", ObjectBoxUtils.queryPaintingItem("1001").getStatus());
    }

    /** Back, then OK in the exit dialog: saves and closes. */
    static void leave(PlayArea area) {
        // Back must open the ChoiceDialog; its jj view is touched to leave.
        area.onBackPressed();
        ChoiceDialog exit = (ChoiceDialog) ShadowDialog.getLatestDialog();
        touch(exit.findViewById(R.id.jj), 1, 1);
        // the picture is saved on a worker thread before the screen closes
        for (int i = 0; i < 50 && !area.isFinishing(); i++) {
            settle(1);
        }
        assertTrue(area.isFinishing());
    }

    static boolean ringed(PlayArea area, int position) {
        // A colour counts as ringed when its palette picker's progress is above zero.
        return ((ColorAdapter.PaletteViewHolder) area.paletteList.findViewHolderForAdapterPosition(position)).colorPicker.progress > 0;
    }

    @Test
    public void aPictureLeftHalfDoneReopensWithItsRegionsFilledAndItsColourPicked() {
        PlayArea area = open();
        tap(area, R01);
        tap(area, R04);
        // After red is finished the order is blue, yellow, red, so position 1 is yellow.
        pickColour(area, 1);
        leave(area);
        // A fresh open() reads the saved record.
        area = open();
        assertEquals("r01,r04,", area.paintView.getFilledIds());
        List<AreaItem> items = area.paletteAdapter.items;
        // The finished red stays at the end after reopening.
        assertEquals("#1e88e5 #fdd835 #e53935", items.get(0).colorHex + " " + items.get(1).colorHex + " " + items.get(2).colorHex);
        assertTrue(items.get(2).painted);
        assertEquals("#fdd835", area.paintView.getPickColor());
        assertTrue(ringed(area, 1));
        // Only the picked colour is ringed.
        assertFalse(ringed(area, 0) || ringed(area, 2));
        tap(area, R03);
        assertEquals("r01,r04,r03,", area.paintView.getFilledIds());
    }

    @Test
    public void aPictureLeftWithAFinishedColourPickedReopensOnTheFirstUnfinished() {
        PlayArea area = open();
        // With automatic switching off, red stays picked once both red regions are filled.
        PrefsHelper.getPrefs(area, null).edit().putBoolean("p_auto_switch_color", false).commit();
        tap(area, R01);
        tap(area, R04);
        leave(area);
        area = open();
        // Reopening skips the finished red and picks blue, the first unfinished colour, at
        // position 0.
        assertEquals("#1e88e5", area.paintView.getPickColor());
        assertTrue(ringed(area, 0));
        tap(area, R02);
        assertEquals("r01,r04,r02,", area.paintView.getFilledIds());
    }

    @Test
    public void theHomeKeySavesAndTheScreenStaysOpen() {
        PlayArea area = open();
        tap(area, R01);
        // The broadcast that the system sends when the home key is pressed.
        area.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        settle(1);
        // The progress is saved straight away, with no need to leave.
        assertEquals("r01,", ObjectBoxUtils.queryPaintingItem("1001").getFilledIds());
        assertFalse(area.isFinishing());
    }

    @Test
    public void aTapOutsideAnyRegionOrOnAnotherColourFillsNothing() {
        PlayArea area = open();
        // (1250,1250) is the picture's centre, which belongs to no region, and R02 and R03 are not
        // red, the picked colour.
        tap(area, new float[] {1250, 1250});
        tap(area, R02);
        tap(area, R03);
        assertEquals("", area.paintView.getFilledIds());
        assertEquals(0, area.progressBar.getProgress());
    }

    @Test
    public void aFinishedColourMovesToTheEndAndTheNextIsSelected() {
        PlayArea area = open();
        tap(area, R01);
        tap(area, R04);
        List<AreaItem> items = area.paletteAdapter.items;
        // With both reds filled, red moves to the end of the palette and is marked painted.
        assertEquals("#e53935", items.get(2).colorHex);
        assertTrue(items.get(2).painted);
        // The new first entry is selected and becomes the picked colour.
        assertTrue(items.get(0).selected);
        assertEquals(items.get(0).colorHex, area.paintView.getPickColor());
    }

    @Test
    public void theHintZoomsToAnUnfilledRegionAndTakesOneHintThePreviewZoomsOut() {
        PlayArea area = open();
        tap(area, R01);
        // Where R04 lies in the view before k7 is touched, for comparison at the end.
        float[] start = viewPoint(area, R04[0], R04[1]);
        touch(area.findViewById(R.id.k7), 1, 1);
        settle(3);
        // After one touch of k7, k8 reads "2".
        assertEquals("2", count(area, R.id.k8));
        float[] p = viewPoint(area, R04[0], R04[1]);
        // R04 must end up within 60 px of the view's centre, which shows the view zoomed onto the
        // unfilled red region.
        assertEquals(area.paintView.getWidth() / 2f, p[0], 60);
        assertEquals(area.paintView.getHeight() / 2f, p[1], 60);

        touch(area.findViewById(R.id.td), 1, 1);
        settle(3);
        // Touching td must bring R04 back to within 2 px of its first x.
        assertEquals(start[0], viewPoint(area, R04[0], R04[1])[0], 2);
    }

    @Test
    public void withoutHintsTheTipsVideoGrantsTwo() {
        PlayArea area = open();
        // Changes the stored hint value by -3 before k7 is touched.
        ObjectBoxUtils.updateHint(-3);
        touch(area.findViewById(R.id.k7), 1, 1);
        // With that value, touching k7 opens a ConfirmDialog instead of acting on the picture.
        ConfirmDialog tips = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        touch(tips.findViewById(R.id.bb), 1, 1);
        settle(3);
        assertEquals("2", count(area, R.id.k8));
        // Both the count shown in k8 and the stored hint must read 2 after bb in the dialog is
        // touched.
        assertEquals(2, ObjectBoxUtils.getUserAssets().getHint());
    }

    @Test
    public void theBucketFillsEveryRegionOfTheColourAndTakesOneBucket() {
        PlayArea area = open();
        // With red picked, one touch of k6 must fill both red regions.
        touch(area.findViewById(R.id.k6), 1, 1);
        settle(3);
        assertEquals("r01,r04,", area.paintView.getFilledIds());
        // After that touch, k5 reads "2".
        assertEquals("2", count(area, R.id.k5));
        assertEquals("#1e88e5", area.paintView.getPickColor());
    }

    @Test
    public void theBucketIsFreeWhenNothingIsLeftToFillOrTheUserIsVip() {
        PlayArea area = open();
        // With automatic switching off, red stays picked after the first fill, so the second touch
        // of k6 finds no red left.
        PrefsHelper.getPrefs(area, null).edit().putBoolean("p_auto_switch_color", false).commit();
        touch(area.findViewById(R.id.k6), 1, 1);
        settle(3);
        touch(area.findViewById(R.id.k6), 1, 1);
        settle(3);
        // k5 still reads "2" after the second touch, with nothing left to fill.
        assertEquals("2", count(area, R.id.k5));
        // From here on the user counts as VIP.
        CommonUtils.setVip(area);
        int blue = 0;
        while (!area.paletteAdapter.items.get(blue).colorHex.equals("#1e88e5")) blue++;
        pickColour(area, blue);
        touch(area.findViewById(R.id.k6), 1, 1);
        settle(3);
        assertEquals("r01,r04,r02,", area.paintView.getFilledIds());
        // Filling blue leaves k5 at "2" as well.
        assertEquals("2", count(area, R.id.k5));
    }

    static String square(String id, String colour, float[] centre) {
        // Builds a closed square path of half-side 475 around a centre; for R01 (675,675) that
        // gives corners from (200,200) to (1150,1150).
        float l = centre[0] - 475, t = centre[1] - 475, r = centre[0] + 475, b = centre[1] + 475;
        return "{\"id\": \"" + id + "\", \"color\": \"" + colour + "\", \"fillColor\": \"#ffffff\", \"size\": 475, \"x\": "
                + centre[0] + ", \"y\": " + centre[1] + ", \"d\": \"M" + l + " " + t + " L" + r + " " + t + " L" + r + " " + b + " L" + l + " " + b + " Z\"}";
    }

    /** Ids 13 and 21 painted, 3 and 1 not: neither of these counts as painted, and each is recorded when filled. */
    @Test
    public void aPaintedIdEndingWithAnotherIdLeavesThatRegionUnpainted() {
        PlayArea area = open();
        String map = "{\"paths\": [" + square("13", "#e53935", R01) + ", " + square("3", "#e53935", R04) + ", "
                + square("21", "#1e88e5", R02) + ", " + square("1", "#1e88e5", R03) + "]}";
        // The map replaces picture 1001 in the open view, with 13 and 21 filled and red picked.
        area.paintView.load(new ByteArrayInputStream(map.getBytes()), false, "13,21,", "#e53935", (code, message) -> { });
        // Drawing a frame after the new load sets up the drawable's matrices again.
        drawFrame(area);
        PaintingData data = area.paintView.paintingDrawable.paintingData;
        assertEquals(2, data.getPaths(CommonUtils.toColorKey(475)).size());
        // Only one red path is left in pathsByArea.
        assertEquals(1, data.pathsByArea.get("#e53935").size());
        // Two of the four equal squares are filled, which gives 50.
        assertEquals(50, area.paintView.getColorPercent());
        touch(area.findViewById(R.id.k6), 1, 1);
        settle(3);
        // The bucket fills id 3, the one unfilled red, and blue is picked next.
        assertEquals("13,21,3,", area.paintView.getFilledIds());
        assertEquals("#1e88e5", area.paintView.getPickColor());
        tap(area, R03);
        // Tapping R03 fills id 1, so a filled 21 did not count as 1.
        assertEquals("13,21,3,1,", area.paintView.getFilledIds());
    }

    @Test
    public void theL2ButtonAsksToLeaveAsBackDoes() {
        PlayArea area = open();
        // Touching l2 must open the same ChoiceDialog that back opens.
        touch(area.findViewById(R.id.l2), 1, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        // Position 1 of the unchanged palette is blue.
        pickColour(area, 1);
        assertEquals("#1e88e5", area.paintView.getPickColor());
    }
}
