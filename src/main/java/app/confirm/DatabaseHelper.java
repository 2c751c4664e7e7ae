/*
 * Opens and versions a SQLite database that holds a key/value config table and the msg_status
 * receipt table. getInstance creates one shared helper under a static lock. Later calls ignore
 * their context argument and return that first helper. onCreate and onUpgrade both rely on
 * createTables, whose IF NOT EXISTS clauses leave existing tables untouched.
 */
package app.confirm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.mars.xlog.SfLog;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static DatabaseHelper instance;
    private static final int CURRENT_DB_VERSION = 10;
    private static final String SF_DATABASE_NAME = "sf_sdk.db";
    public static final Object lock = new Object();

    public DatabaseHelper(Context context) {
        super(context, SF_DATABASE_NAME, null, CURRENT_DB_VERSION);
    }

    public static DatabaseHelper getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new DatabaseHelper(context);
                }
            }
            return instance;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step below runs when oldVersion predates the version that added its column.
        SfLog.d("LogUtils", "dataBase update oldVersion：%d; newVersion:%d", oldVersion, newVersion);
        // A failing ALTER is logged and swallowed, so the upgrade still ends normally.
        try {
            if (oldVersion < 8) {
                // The default is the upgrade moment in milliseconds, so rows already present get
                // that time as their recv_date.
                String recvDate = "recv_date INTEGER DEFAULT" + " " + System.currentTimeMillis();
                db.execSQL("ALTER TABLE msg_status ADD " + recvDate);
            }
            // A database older than version 10 gains the alias column, and one older than 8 also
            // gets recv_date from the step above. Only an oldVersion of 10 or more reaches
            // createTables.
            if (oldVersion < 10) {
                db.execSQL("ALTER TABLE msg_status ADD alias");
            } else {
                createTables(db);
            }
        } catch (Exception e) {
            SfLog.printErrStackTrace("LogUtils", e, "");
        }
    }

    public final void createTables(SQLiteDatabase db) {
        if (db == null || !db.isOpen()) {
            return;
        }

        String configTable = "CREATE TABLE IF NOT EXISTS config" + "(" + "id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", " + "key text" + ", " + "value text" + ")";
        db.execSQL(configTable);

        // This default is frozen at table creation. insertStatus sets recv_date explicitly
        // instead.
        String recvDate = "recv_date  INTEGER DEFAULT" + " " + System.currentTimeMillis();
        db.execSQL("CREATE TABLE IF NOT EXISTS msg_status(id INTEGER PRIMARY KEY AUTOINCREMENT, messageId text, channelId text, is_app number, is_confirm number, " + recvDate +", alias text)");
    }

}
