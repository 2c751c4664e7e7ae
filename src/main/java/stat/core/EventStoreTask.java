/*
 * Runs on the stat executor to store one event in the event table. The event is dropped if the
 * table holds more than 2000 rows, or if the database file is missing, is at least 32 MiB, or is
 * at least the usable disk space. A dropped event is not retried; instead an upload is requested
 * so the backlog can shrink.
 */
package stat.core;

import app.device.Logger;
import appupdater.event.Event;
import appupdater.storage.EventDbHelper;

import java.io.File;

public class EventStoreTask implements Runnable {

    public StatCore core;

    public int maxCount;
    public Event event;

    public EventStoreTask(StatCore core, Event event) {
        this.core = core;
        this.event = event;

        this.maxCount = core.getMaxCount();
        // 阈值固定为2000条
        this.maxCount = 2000;
    }

    @Override
    public void run() {
        StatComponents statComponents = core.components;

        // 检查数据条数是否超限
        // 如果event表中的记录超过阈值maxCount，则丢弃该记录
        long count = statComponents.storage.countStatement.simpleQueryForLong();
        // Strictly greater: with exactly 2000 rows one more event is still stored.
        boolean discard = count > maxCount;
        // 检查存储空间是否足够
        // 如果数据库文件不存在，或其大小达到32M或剩余可用空间，则丢弃该记录
        if (!discard) {
            File dbFile = EventDbHelper.getInstance(statComponents.context).databaseFile;
            boolean shouldSaveEvent = dbFile.exists()
                    && dbFile.length() < Math.min(dbFile.getUsableSpace(), 33554432L);
            discard = !shouldSaveEvent;
        }

        if (!discard) {
            statComponents.storage.insert(event);
        } else {
            Logger.debug("Tag.AppUpdater", "数据超过阈值，丢弃，count=" + count);
            // Requests an immediate upload, which deletes confirmed rows and frees room for later
            // events.
            core.flush();
        }
    }
}
