package com.microsoft.clarity.n7;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

import org.json.JSONException;

/**
 * The app's local SQLite database, which keeps the scoring data of matches and the server's
 * lists (countries) on the device.
 */
public class DataStore extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "norvirex.db";
    public static final int DATABASE_VERSION = 1;

    /**
     * The database file and its tables are created when it is first opened (getWritableDatabase or
     * getReadableDatabase), not here.
     */
    public DataStore(Context context) throws IOException, JSONException {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(d.CREATE_TABLE);
        db.execSQL(i.CREATE_TABLE);
    }

    /**
     * Only version 1 exists, so an upgrade just creates any table that is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
