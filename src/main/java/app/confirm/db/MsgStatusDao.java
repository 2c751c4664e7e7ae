/*
 * Stores and reads message receipt rows in msg_status, mostly filtered by the channelId given at
 * construction. A row is inserted with a confirm value, moved along by updateStatus, and turned
 * into report strings by collectUnconfirmed. It is removed when it is still at is_confirm 0 after
 * two minutes, or when it is older than two days. All reads go through query and readRows, which
 * turns a cursor into StatusRecord objects and closes it. lastCleanTime throttles
 * collectUnconfirmed and is also reset by existsAppReceipt.
 */
package app.confirm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.common.CommonUtils;
import app.confirm.DatabaseHelper;
import app.tcp.push.PushPreferences;

import com.tencent.mars.xlog.SfLog;

import java.util.ArrayList;
import java.util.List;

public class MsgStatusDao {

    public String tableName = "msg_status";
    /**
     * Clause fragments. eqAndSuffix ends one equality test and starts the next.
     */
    public String eqAndSuffix = "=? and ";
    public String limitOneAsc = " ASC limit 1";
    public String deletePrefix = "DELETE FROM ";
    public String andSeparator = " and ";
    /**
     * Starts at 0, so the first collectUnconfirmed call always does a pass.
     */
    public long lastCleanTime;

    public Context context;
    public String channelId;

    public MsgStatusDao(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public long insertStatus(long messageId, boolean isSend, int confirm) {
        // The alias in effect at insert time is saved with the row, and findAlias returns it
        // later.
        String alias = PushPreferences.getInstance(CommonUtils.context).getString("alias");
        ContentValues contentValues = new ContentValues();
        contentValues.put("messageId", messageId);
        contentValues.put("channelId", channelId);
        contentValues.put("is_app", isSend ? 1 : 0);
        contentValues.put("is_confirm", confirm);
        contentValues.put("recv_date", System.currentTimeMillis());
        contentValues.put("alias", alias);
        return DatabaseHelper.getInstance(context).getWritableDatabase().insert(tableName, null, contentValues);
    }

    /**
     * Returns null when called within ten seconds (10,000 ms) of lastCleanTime, or when no row has
     * is_confirm 1 on this channel. Otherwise it returns one entry per row read, up to 350 rows in
     * ascending id order.
     */
    public String[] collectUnconfirmed() {
        String[] messages = null;
        if (System.currentTimeMillis() - lastCleanTime > 1000 * 10) {
            // 收集待上报的回执
            Cursor cursor = query(null, "is_confirm" +
                            eqAndSuffix +
                            "channelId" + "=?",
                    new String[] {Integer.toString(1),
                            "" + channelId
                    }, "id ASC limit 350");
            List<StatusRecord> list = readRows(cursor);
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                messages = new String[size];
                for (int i = 0; i < size; ++i) {
                    StatusRecord record = list.get(i);
                    if (record.isConfirm != 2) {
                        boolean isApp = 1 == record.isApp;
                        if (isApp) {
                            // For example, messageId 42 with is_app 1 becomes "42:3", and with
                            // is_app 0 it becomes "42:2".
                            messages[i] = record.messageId + ":3";
                        } else {
                            messages[i] = record.messageId + ":2";
                        }
                    }
                }
                list.clear();
            }

            // Probes for one row older than two days (172,800,000 ms). The delete only runs if
            // such a row exists.
            cursor = query(null, "recv_date" + "<? and " + "channelId" + "=?",
                    new String[] {Long.toString(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 2),
                            "" + channelId
                    }, "id" + limitOneAsc);
            List<StatusRecord> list2 = readRows(cursor);
            if(!list2.isEmpty()){
                try {
                    long dayTwo =  System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 2;
                    deleteRows("recv_date" + "<?" + andSeparator + "channelId" + "=?",
                            new String[] {Long.toString(dayTwo), "" + channelId});
                }catch (Exception e){
                    SfLog.printErrStackTrace("LogUtils", e, "");
                }
            }
            cleanupStale();
            // The stamp is taken after the work, so the next ten-second window counts from the end
            // of this pass.
            lastCleanTime = System.currentTimeMillis();
        }
        return messages;
    }

    /**
     * Returns 0 when no row on this channel is at is_confirm 0 with recv_date more than 120,000 ms
     * old. Returns -1 if the delete throws. Otherwise returns the number of rows deleted.
     */
    public long cleanupStale() {
        Cursor q = query(null, "is_confirm" +
                        eqAndSuffix +
                        "channelId" + eqAndSuffix +
                        "recv_date" + "<?", new String[] {
                        Integer.toString(0), "" + channelId,
                        Long.toString(System.currentTimeMillis() - 60 * 1000 * 2)
                },
                "id" + limitOneAsc);
        List<StatusRecord> list = readRows(q);
        if (list.isEmpty()) {
            return 0;
        }
        long rows = -1;
        try {
            long twoMinute =  System.currentTimeMillis() - 60 * 1000 * 2;
            rows = deleteRows("recv_date" + "<?" + andSeparator + "channelId" + "=?" + andSeparator + "is_confirm" + "=?",
                    new String[] {Long.toString(twoMinute),
                            "" + channelId, Integer.toString(0)});
        }catch (Exception e){
            SfLog.printErrStackTrace("LogUtils", e, "");
        }
        return rows;
    }

    /**
     * The lookup ignores channelId. With no match it returns the current preference alias, and
     * with several matches it returns the first row the cursor yields.
     */
    public String findAlias(long messageId) {
        String alias = PushPreferences.getInstance(CommonUtils.context).getString("alias");
        Cursor cursor = query(null, "messageId" + "=?",
                new String[] {"" + messageId}, null);
        List<StatusRecord> list = readRows(cursor);
        if(list.size() > 0){
            StatusRecord statusRecord = list.get(0);
            alias = statusRecord.alias;
        }
        return alias;
    }
    /**
     * The caller owns the returned cursor. Every caller in this class hands it to readRows, which
     * closes it.
     */
    public Cursor query(String[] columns, String where, String[] whereArgs, String order) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(tableName);
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        return qb.query(sqLiteDatabase, columns, where, whereArgs, null, null, order);
    }

    public int deleteRows(String where, String[] whereArgs) {
        return DatabaseHelper.getInstance(context).
                getWritableDatabase().delete(tableName, where, whereArgs);
    }

    /**
     * Clears rows for every channel, not just this one. Errors are only logged.
     */
    public void deleteAll() {
        try {
            DatabaseHelper.getInstance(context).
                    getWritableDatabase().execSQL(deletePrefix + tableName);
        } catch (Exception ex) {
            SfLog.e("database", ex.getMessage());
        }
    }

    /**
     * Never returns null. A null cursor or a read error yields the rows collected so far, possibly
     * none.
     */
    public final List<StatusRecord> readRows(Cursor query) {
        List<StatusRecord> records = new ArrayList<>();
        try {
            if (null != query) {
                while (query.moveToNext()) {
                    StatusRecord record = new StatusRecord();
                    record.messageId = query.getLong(query.getColumnIndex("messageId"));
                    record.isApp = query.getInt(query.getColumnIndex("is_app"));
                    record.isConfirm = query.getInt(query.getColumnIndex("is_confirm"));
                    record.alias = query.getString(query.getColumnIndex("alias"));
                    records.add(record);
                }
            }
        } catch (Exception ex) {
            SfLog.printErrStackTrace("LogUtils", ex, "");
        } finally {
            if (null != query) {
                query.close();
            }
        }
        return records;
    }

    /**
     * Returns the number of rows changed: 0 when nothing matches or on error. A missing row is not
     * inserted.
     */
    public int updateStatus(long messageId, boolean isSend, int confirm) {
        try {
            ContentValues values = new ContentValues();
            values.put("messageId", messageId);
            values.put("channelId", channelId);
            values.put("is_app", isSend ? 1 : 0);
            values.put("is_confirm", confirm);
            String where = "messageId" + eqAndSuffix + "channelId" + "=?";
            String[] whereArgs = {Long.toString(messageId), "" + channelId};
            return DatabaseHelper.getInstance(context).
                    getWritableDatabase().update(tableName, values, where, whereArgs);
        } catch (Exception ex) {
            SfLog.printErrStackTrace("LogUtils", ex, "");
            return 0;
        }
    }

    public boolean existsAppReceipt(long messageId) {
        // Reset here, so after any existence check collectUnconfirmed waits another ten seconds.
        lastCleanTime = System.currentTimeMillis();
        Cursor cursor = query(null, "messageId" + eqAndSuffix +
                        "channelId" + eqAndSuffix +
                        "is_app" + "=?",
                new String[] {Long.toString(messageId), "" + channelId,
                        Integer.toString(1)
                }, "id" + limitOneAsc);
        List<StatusRecord> list = readRows(cursor);
        return !list.isEmpty();
    }

    /**
     * One row as built by readRows. isApp and isConfirm keep the raw column integers.
     */
    public static final class StatusRecord {
        public long messageId;
        public int isApp;
        public int isConfirm;
        public String alias;
    }

}
