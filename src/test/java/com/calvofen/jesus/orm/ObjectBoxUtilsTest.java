/*
 * Exercises ObjectBoxUtils painting rows and user counts: progress moving from in progress to
 * completed, a load mark that leaves a painted status alone, hint and bucket counts built on their
 * defaults, and likes that keep a row after its painting is deleted. Each test works on its own
 * item id.
 */
package com.calvofen.jesus.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectBoxUtilsTest {

    // The store is opened by the app's start (GameApp -> AppInitTask -> ObjectBox.init).

    @Test
    public void progressRoundTripsAndListsFilterByStatus() {
        // The six-argument form saves progress with status, id, filled ids, picked colour, sorted
        // colours and percent, here 40 under inprogress.
        ObjectBoxUtils.updatePaintingItem("inprogress", "1001", "3,7,", "#ff0000", "#00ff00;", 40);
        MyArt art = ObjectBoxUtils.queryPaintingItem("1001");
        assertEquals("3,7,", art.getFilledIds());
        assertEquals("#ff0000", art.getPickColor());
        assertEquals("#00ff00;", art.getAllSortColor());
        assertEquals(40, art.getPercent());
        // The two-argument query matches on status as well as id, so asking for completed finds
        // nothing while the row is still in progress.
        assertNull(ObjectBoxUtils.queryPaintingItem("completed", "1001"));
        assertEquals(1, ObjectBoxUtils.getInProgressList().size());

        // Saving again under the same id changes that row rather than adding one, so the
        // in-progress list empties and the completed list holds 1001.
        ObjectBoxUtils.updatePaintingItem("completed", "1001", "3,7,9,", "#ff0000", "#00ff00;#ff0000;", 100);
        assertEquals("completed", ObjectBoxUtils.queryPaintingItem("completed", "1001").getStatus());
        assertTrue(ObjectBoxUtils.getInProgressList().isEmpty());
        assertEquals("1001", ObjectBoxUtils.getCompletedList().get(0).getItemId());
    }

    @Test
    public void loadMarkKeepsAPaintedStatus() {
        // The three-argument form records a loaded version, and on a new row it sets the status to
        // loaded_data.
        ObjectBoxUtils.updatePaintingItem("loaded_data", "1002", "v1");
        assertEquals("loaded_data", ObjectBoxUtils.queryPaintingItem("1002").getStatus());
        ObjectBoxUtils.updatePaintingItem("inprogress", "1002", "1,", "#ff0000", "", 10);
        // A later load mark changes only the version: the status stays inprogress and the version
        // becomes v2.
        ObjectBoxUtils.updatePaintingItem("loaded_data", "1002", "v2");
        MyArt art = ObjectBoxUtils.queryPaintingItem("1002");
        assertEquals("inprogress", art.getStatus());
        assertEquals("v2", art.getPic_version());
    }

    @Test
    public void countsStartAtDefaultsAndAddTheirDelta() {
        // Both counts start at their defaults; updateHint and updateBucket add a signed delta and
        // return the new total, which getUserAssets then reads back.
        assertEquals(ObjectBoxUtils.DEFAULT_HINTS, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(ObjectBoxUtils.DEFAULT_HINTS - 1, ObjectBoxUtils.updateHint(-1));
        assertEquals(ObjectBoxUtils.DEFAULT_BUCKETS + 20, ObjectBoxUtils.updateBucket(20));
        assertEquals(ObjectBoxUtils.DEFAULT_HINTS - 1, ObjectBoxUtils.getUserAssets().getHint());
        assertEquals(ObjectBoxUtils.DEFAULT_BUCKETS + 20, ObjectBoxUtils.getUserAssets().getBucket());
    }

    @Test
    public void likesListAsFavouritesAndSurviveADeletedPainting() {
        ObjectBoxUtils.updatePaintingItem(true, "1003", "video");
        ObjectBoxUtils.updatePaintingItem("inprogress", "1003", "1,", "#ff0000", "", 10);
        // Deleting a liked painting keeps its row, reset to status normal with the like kept, so
        // the row still heads the favourites list.
        ObjectBoxUtils.deletePaintingItem("1003");
        MyArt art = ObjectBoxUtils.queryPaintingItem("1003");
        assertEquals("normal", art.getStatus());
        assertTrue(art.isLike());
        assertEquals("1003", ObjectBoxUtils.getFavoriteList().get(0).getItemId());

        ObjectBoxUtils.deletePaintItemLike("1003");
        // Once both the painting and the like are gone the row itself is deleted, and setting the
        // like to false afterwards creates a fresh, unliked row.
        assertNull(ObjectBoxUtils.queryPaintingItem("1003"));
        assertTrue(ObjectBoxUtils.getFavoriteList().isEmpty());
        ObjectBoxUtils.updatePaintingItem(false, "1003", "video");
        assertFalse(ObjectBoxUtils.queryPaintingItem("1003").isLike());
    }
}
