/*
 * Stores event records in the SQLite table defined by EventDbHelper, using the helper's singleton
 * writable database. Inserts go through one precompiled statement inside a transaction.
 * queryOldest returns rows by ascending create time with their database ids filled in, and delete
 * removes rows by those ids, so only events read back from the table can be deleted; events built
 * with the three-argument constructor keep id 0.
 */
package appupdater.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.provider.BaseColumns;

import appupdater.event.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件上报数据库操作实现类
 */
public class EventDao {
    
    public SQLiteDatabase database;
    /**
     * Compiled once and shared by every insert call; insert locks on it while binding and
     * executing.
     */
    public final SQLiteStatement insertStatement;
    public final SQLiteStatement countStatement;
    
    public EventDao(Context context) {
        EventDbHelper dbHelper = EventDbHelper.getInstance(context);
        // The writable database is opened in the constructor, so creating a DAO can create or
        // upgrade the database file.
        database = dbHelper.getWritableDatabase();
        final String insertSQL = "INSERT INTO "
            + EventDbHelper.TABLE_NAME
            + " ("
            + EventDbHelper.COLUMN_EVENT
            + ","
            + EventDbHelper.COLUMN_EVENT_TYPE
            + ","
            + EventDbHelper.COLUMN_CREATE_TIME
            + ") VALUES (?,?,?)";
        
        insertStatement = database.compileStatement(insertSQL);
        
        final String deleteSQL = "delete from " 
            + EventDbHelper.TABLE_NAME 
            + " where " 
            + BaseColumns._ID
            + "=?";
        database.compileStatement(deleteSQL).close();
        
        final String countSQL = "select count(*) from " + EventDbHelper.TABLE_NAME;
        countStatement = database.compileStatement(countSQL);
    }
    
    /**
     * 插入一条事件记录
     * @param event
     */
    public void insert(Event event) {
        try {
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached, so a failed insert is rolled back.
            database.beginTransaction();
            // Locked so clearBindings, the three binds and executeInsert from one thread cannot
            // interleave with another thread's use of the same statement.
            synchronized (insertStatement) {
                insertStatement.clearBindings();
                // Android's bindString throws on null, so the event text and type must be
                // non-null; the columns are NOT NULL as well.
                insertStatement.bindString(1, event.event);
                insertStatement.bindString(2, event.eventType);
                insertStatement.bindLong(3, event.createTime);
                insertStatement.executeInsert();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    
    /**
     * 删除多条事件上报记录
     * @param eventList
     * @return
     */
    public int delete(List<Event> eventList) {
        // Null or empty lists return 0 before any SQL is built.
        if (eventList == null || eventList.size() == 0) {
            return 0;
        }
        
        String whereClauseValues[] = new String[eventList.size()];
        for (int i = 0; i < eventList.size(); i++) {
            // Ids are passed as strings to the delete arguments.
            whereClauseValues[i] = eventList.get(i).id + "";
        }
        // 生成与记录数相同的"?"占位符
        int size = eventList.size();
        if (size < 1) {
            throw new RuntimeException("No placeholders");
        }
        // Capacity size*2-1 fits the placeholder text exactly: 3 events give "?,?,?", five
        // characters.
        StringBuilder placeholders = new StringBuilder(size * 2 - 1);
        placeholders.append("?");
        for (int i = 1; i < size; i++) {
            placeholders.append(",?");
        }
        // Returns the number of rows removed; ids with no matching row are skipped.
        int result = database.delete(EventDbHelper.TABLE_NAME, 
                BaseColumns._ID + " in (" 
                        + placeholders.toString()
                        + ")", 
                        whereClauseValues);
        return result;
    }
    
    /**
     * 查询出最早的count条数据
     * 
     * @return
     */
    public List<Event> queryOldest(int count) {
        // count goes straight into LIMIT; SQLite treats a negative limit as no limit, and rows
        // with equal create_time come back in no set order.
        String sql = "select * from " 
                + EventDbHelper.TABLE_NAME 
                + " order by " 
                + EventDbHelper.COLUMN_CREATE_TIME
                + " asc"
                + " limit " + count;
        Cursor cursor = database.rawQuery(sql, null);
        // A null cursor gives an empty list.
        if (null == cursor) {
            return new ArrayList<Event>();
        }
        List<Event> result = new ArrayList<Event>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
                String jsonEvent =
                    cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT));
                String eventType = 
                    cursor.getString(cursor.getColumnIndex(EventDbHelper.COLUMN_EVENT_TYPE));
                long createTime = 
                    cursor.getLong(cursor.getColumnIndex(EventDbHelper.COLUMN_CREATE_TIME));
                // The constructor takes eventType before the event text, the reverse of the column
                // read order above.
                result.add(new Event(id, eventType, jsonEvent, createTime));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
