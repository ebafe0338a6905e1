/*
 * Maps MyArt records and the hint and bucket counts to and from the two ObjectBox tables. Writes
 * go through save, an update-then-insert keyed by item_id that stamps update_time, and the list
 * queries return rows newest first by that stamp. A record lives while it is liked or carries
 * painting state, and the delete methods remove it only when neither remains. The count methods
 * read, add and write back under the class lock, creating the row with defaults on first use.
 */
package com.calvofen.jesus.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the saved-art store. Status runs "normal" (liked only), "loaded_data", "inprogress",
 * "completed".
 */
public class ObjectBoxUtils {

    public static final int DEFAULT_HINTS = 3;
    public static final int DEFAULT_BUCKETS = 3;

    /**
     * In-memory copy of the user_assets row with id 1.
     */
    public static class UserAssets {
        public int hint;
        public int bucket;

        public int getHint() {
            return hint;
        }

        public int getBucket() {
            return bucket;
        }
    }

    public static MyArt queryPaintingItem(String itemId) {
        return first(ObjectBox.db().query("my_art", null, "item_id=?", new String[]{itemId}, null, null, null));
    }

    /**
     * Also returns null when the row exists but has another status.
     */
    public static MyArt queryPaintingItem(String status, String itemId) {
        return first(ObjectBox.db().query("my_art", null, "status=? AND item_id=?", new String[]{status, itemId}, null, null, null));
    }

    public static synchronized void updatePaintingItem(boolean like, String itemId, String xtag) {
        ContentValues values = new ContentValues();
        values.put("is_like", like ? 1 : 0);
        values.put("xtag", xtag);
        // A new record made here gets the status normal from save.
        save(itemId, values);
    }

    /**
     * Records the picture version; the status is set only on a new or "normal" record, so a
     * painted picture keeps its progress status.
     */
    public static synchronized void updatePaintingItem(String status, String itemId, String picVersion) {
        MyArt art = queryPaintingItem(itemId);
        ContentValues values = new ContentValues();
        values.put("pic_version", picVersion);
        // For example, a record in inprogress that is given loaded_data keeps inprogress and only
        // gets the new version.
        if (art == null || "normal".equalsIgnoreCase(art.status)) {
            values.put("status", status);
        }
        save(itemId, values);
    }

    public static synchronized void updatePaintingItem(String status, String itemId, String filledIds, String pickColor, String allSortColor, int percent) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("filled_ids", filledIds);
        values.put("pick_color", pickColor);
        values.put("all_sort_color", allSortColor);
        values.put("percent", percent);
        save(itemId, values);
    }

    /**
     * Drops the painting of an item; a liked item stays as a "normal" record.
     */
    public static synchronized void deletePaintingItem(String itemId) {
        SQLiteDatabase db = ObjectBox.db();
        // An unliked row is removed. A liked row survives this delete, and the update then resets
        // its painting fields so it is only a favourite again. When the row was deleted, the
        // update matches nothing.
        db.delete("my_art", "item_id=? AND is_like=0", new String[]{itemId});
        ContentValues values = new ContentValues();
        values.put("status", "normal");
        values.putNull("filled_ids");
        values.putNull("pick_color");
        values.putNull("all_sort_color");
        values.put("percent", 0);
        db.update("my_art", values, "item_id=?", new String[]{itemId});
    }

    public static synchronized void deletePaintItemLike(String itemId) {
        SQLiteDatabase db = ObjectBox.db();
        ContentValues values = new ContentValues();
        values.put("is_like", 0);
        db.update("my_art", values, "item_id=?", new String[]{itemId});
        // After the like is cleared, the row is deleted only if it has no painting status left. A
        // painted row stays, now unliked.
        db.delete("my_art", "item_id=? AND status=?", new String[]{itemId, "normal"});
    }

    public static List<MyArt> getInProgressList() {
        return list("status=?", "inprogress");
    }

    public static List<MyArt> getCompletedList() {
        return list("status=?", "completed");
    }

    public static List<MyArt> getFavoriteList() {
        return list("is_like=?", "1");
    }

    public static synchronized UserAssets getUserAssets() {
        Cursor c = ObjectBox.db().query("user_assets", null, "id=1", null, null, null, null);
        UserAssets assets = new UserAssets();
        try {
            // Returns from inside the try; the finally block still closes the cursor first.
            if (c.moveToFirst()) {
                assets.hint = c.getInt(c.getColumnIndexOrThrow("hint"));
                assets.bucket = c.getInt(c.getColumnIndexOrThrow("bucket"));
                return assets;
            }
        } finally {
            c.close();
        }
        // With no row yet, the first call inserts one with 3 hints and 3 buckets and returns
        // those.
        assets.hint = DEFAULT_HINTS;
        assets.bucket = DEFAULT_BUCKETS;
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("hint", assets.hint);
        values.put("bucket", assets.bucket);
        ObjectBox.db().insert("user_assets", null, values);
        return assets;
    }

    /** Adds delta to the hint count and returns the new count. */
    public static synchronized int updateHint(int delta) {
        // The read, add and write happen under the class lock, so two synchronized updates cannot
        // lose each other's change. With 3 hints and a delta of -1, it writes and returns 2.
        return updateAsset("hint", getUserAssets().hint + delta);
    }

    /** Adds delta to the bucket count and returns the new count. */
    public static synchronized int updateBucket(int delta) {
        return updateAsset("bucket", getUserAssets().bucket + delta);
    }

    private static int updateAsset(String column, int value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Expects the row to exist; getUserAssets, which both callers run just before, creates it
        // if needed.
        ObjectBox.db().update("user_assets", values, "id=1", null);
        return value;
    }

    private static void save(String itemId, ContentValues values) {
        SQLiteDatabase db = ObjectBox.db();
        values.put("update_time", System.currentTimeMillis());
        // update returns the number of rows changed. 0 means there is no record yet, so item_id
        // and a status (normal unless one was given) are added and the row is inserted.
        if (db.update("my_art", values, "item_id=?", new String[]{itemId}) == 0) {
            values.put("item_id", itemId);
            if (!values.containsKey("status")) {
                values.put("status", "normal");
            }
            db.insert("my_art", null, values);
        }
    }

    private static List<MyArt> list(String selection, String arg) {
        // Ordered by update_time descending, so the most recently saved item comes first; an empty
        // table gives an empty list.
        Cursor c = ObjectBox.db().query("my_art", null, selection, new String[]{arg}, null, null, "update_time DESC");
        List<MyArt> items = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                items.add(read(c));
            }
        } finally {
            c.close();
        }
        return items;
    }

    private static MyArt first(Cursor c) {
        try {
            // Returns null when no row matches; the cursor is closed either way.
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Reads by column name, so it does not depend on column order; getColumnIndexOrThrow throws if
     * a column is missing.
     */
    private static MyArt read(Cursor c) {
        MyArt art = new MyArt();
        art.itemId = c.getString(c.getColumnIndexOrThrow("item_id"));
        art.status = c.getString(c.getColumnIndexOrThrow("status"));
        art.percent = c.getInt(c.getColumnIndexOrThrow("percent"));
        art.like = c.getInt(c.getColumnIndexOrThrow("is_like")) != 0;
        art.xtag = c.getString(c.getColumnIndexOrThrow("xtag"));
        art.flag = c.getString(c.getColumnIndexOrThrow("flag"));
        art.pic_version = c.getString(c.getColumnIndexOrThrow("pic_version"));
        art.filledIds = c.getString(c.getColumnIndexOrThrow("filled_ids"));
        art.pickColor = c.getString(c.getColumnIndexOrThrow("pick_color"));
        art.allSortColor = c.getString(c.getColumnIndexOrThrow("all_sort_color"));
        return art;
    }
}
