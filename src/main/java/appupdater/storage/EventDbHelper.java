/*
 * Opens and versions the event database through one lazily created helper built from the
 * application context. onCreate makes the events table with an autoincrement id and three NOT NULL
 * columns. onUpgrade drops the table and recreates it, so every stored event is lost when the
 * version rises.
 */
package appupdater.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import app.device.Logger;

import java.io.File;

/**
 * 事件上报数据库
 */
public class EventDbHelper extends SQLiteOpenHelper {
    
    public static final String TABLE_NAME = "events";
    public static final String COLUMN_EVENT = "event";
    public static final String COLUMN_EVENT_TYPE = "event_type";
    public static final String COLUMN_CREATE_TIME = "create_time";
    
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "db-sf-appupdater";
    public static volatile EventDbHelper instance;
    
    public File databaseFile;
    
    public static EventDbHelper getInstance(Context context) {
        // Double-checked locking on the volatile instance: only the first caller builds the
        // helper, and it keeps the application context rather than the caller's context.
        if (instance == null) {
            synchronized (EventDbHelper.class) {
                if (instance == null) {
                    instance = new EventDbHelper(context.getApplicationContext());
                }
            }
        }
        
        return instance;
    }
    
    public EventDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        databaseFile = context.getDatabasePath(DATABASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.debug("Tag.AppUpdater", "database onCreate");
        String createSQL = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + BaseColumns._ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_EVENT + " TEXT NOT NULL, "
            + COLUMN_EVENT_TYPE + " TEXT NOT NULL, "
            + COLUMN_CREATE_TIME + " INTEGER NOT NULL)";
        db.execSQL(createSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug("Tag.AppUpdater", "database onUpgrade, oldVersion" + oldVersion + ", newVersion=" + newVersion);
        String dropSQL = "DROP TABLE IF EXISTS " + TABLE_NAME;
        // Any version change handled here empties the table before onCreate rebuilds it.
        db.execSQL(dropSQL);
        onCreate(db);
    }

}
