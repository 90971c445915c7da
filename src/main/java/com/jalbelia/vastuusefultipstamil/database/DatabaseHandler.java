/*
 * Creates a news.db SQLite file holding one News table and inserts News objects into it. The
 * writable database is opened and closed again on each insert.
 */
package com.jalbelia.vastuusefultipstamil.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database, apart from the bundled one: it keeps the news items that arrive with a
 * pushed link.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "news.db";
    private static final int DATABASE_VERSION = 1;

    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LINK_URL = "link_url";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_DATE_TIME = "date_time";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills the id column, and addContact never sets it, so each insert takes the next
        // id.
        db.execSQL("CREATE TABLE News (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TITLE + " TEXT, " + KEY_MESSAGE + " TEXT, " + KEY_LINK_URL + " TEXT, "
                + KEY_IMAGE_URL + " TEXT, " + KEY_DATE_TIME + " TEXT)");
    }

    /**
     * Version 1 has nothing to migrate. Raising DATABASE_VERSION without adding code here would
     * leave the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one news item as a row of the given table.
     */
    public void addContact(News news, String table) {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, news.getTitle());
        values.put(KEY_MESSAGE, news.getMessage());
        values.put(KEY_LINK_URL, news.getLinkUrl());
        values.put(KEY_IMAGE_URL, news.getImageUrl());
        values.put(KEY_DATE_TIME, news.getDateandTime());
        // The table name comes from the caller, and News is the only table onCreate makes. If the
        // insert fails, SQLiteDatabase.insert returns -1 rather than throwing, and that result is
        // ignored here.
        SQLiteDatabase db = getWritableDatabase();
        db.insert(table, null, values);
        db.close();
    }
}
