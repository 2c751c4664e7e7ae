/*
 * Holds one event's JSON text and its millisecond timestamp while it is queued, stored and
 * uploaded.
 */
package app.log.upload;

/**
 * 单个上报事件
 */
public class EventRecord {
    // 事件消息内容
    public String json;
    // 事件消息毫秒
    public long timestamp;


    public EventRecord(String json, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
    }

}
