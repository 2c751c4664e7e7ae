/*
 * Holds the application context and the event table DAO that the store and upload tasks share.
 */
package stat.core;

import android.content.Context;

import appupdater.storage.EventDao;

public class StatComponents {

    public EventDao storage;
    public Context context;

    public StatComponents(Context context) {
        this.context = context;
        // 数据保存（入库和出库），事件表
        storage = new EventDao(context);
    }

}
