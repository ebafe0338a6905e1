/*
 * Opens one SQLite database, version 1, with a my_art table keyed by item_id and a user_assets
 * table for the hint and bucket counts. init must run before db(), which hands out the shared
 * writable database through the static store.
 */
package com.calvofen.jesus.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved-art store: one SQLite database holding the painting records and the hint/bucket counts.
 */
public class ObjectBox extends SQLiteOpenHelper {

    /**
     * Set only by init, from the application context so that no activity is held.
     */
    public static ObjectBox store;

    public ObjectBox(Context context) {
        super(context, "objectbox.db", null, 1);
    }

    public static void init(Context context) {
        store = new ObjectBox(context.getApplicationContext());
    }

    public static SQLiteDatabase db() {
        return store.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_art (item_id TEXT PRIMARY KEY, status TEXT, percent INTEGER DEFAULT 0, "
                + "is_like INTEGER DEFAULT 0, xtag TEXT, flag TEXT, pic_version TEXT, filled_ids TEXT, "
                + "pick_color TEXT, all_sort_color TEXT, update_time INTEGER)");
        db.execSQL("CREATE TABLE user_assets (id INTEGER PRIMARY KEY, hint INTEGER, bucket INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
