/*
 * Stores pinned posts as rows of one notes table in a SQLite file: InsertNote adds a row, and
 * getAllNotes returns every row's title and description as an RSSFeed. Each call opens the
 * database through the helper and closes the helper before it returns, so no connection stays open
 * between calls. The type and tag columns are written but never read here.
 */
package com.Raldaro.gkgyanHindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.Blog.gkgyanHindi.parser.RSSFeed;
import com.Blog.gkgyanHindi.parser.RSSItem;

// The pinned posts, in a SQLite table of notes.
public class DatabaseConnector {
    private static final String DATABASE_NAME = "notes.db";
    private final DatabaseOpenHelper databaseOpenHelper;

    public DatabaseConnector(Context context) {
        databaseOpenHelper = new DatabaseOpenHelper(context);
    }

    public void InsertNote(String title, String description, String type, String tag) {
        ContentValues newNote = new ContentValues();
        newNote.put("title", title);
        newNote.put("description", description);
        newNote.put("type", type);
        newNote.put("tag", tag);
        databaseOpenHelper.getWritableDatabase().insert("notes", null, newNote);
        databaseOpenHelper.close();
    }

    // Every pinned post, oldest first.
    public RSSFeed getAllNotes() {
        RSSFeed feed = new RSSFeed();
        try (Cursor cursor = databaseOpenHelper.getReadableDatabase().query("notes",
                new String[] { "title", "description" }, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                feed.addItem(new RSSItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        databaseOpenHelper.close();
        return feed;
    }

    private static class DatabaseOpenHelper extends SQLiteOpenHelper {

        DatabaseOpenHelper(Context context) {
            // At version 1, onCreate runs only for a file without a schema, so a changed table
            // reaches existing files only through a higher version.
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE notes (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "title TEXT, description TEXT, type TEXT, tag TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
