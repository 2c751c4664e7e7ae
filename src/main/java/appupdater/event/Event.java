package appupdater.event;

/**
 * One row of the events table. id stays 0 until the row is read back. The three-argument
 * constructor is for new events before insert.
 */
public class Event {

    /**
     * 数据库主键
     */
    public long id;

    /**
     * 事件json
     */
    public String event;

    /**
     * 事件类型
     */
    public String eventType;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 构造方法
     *
     * @param eventType
     * @param event
     * @param createTime
     */
    public Event(String eventType, String event, long createTime) {
        this.eventType = eventType;
        this.event = event;
        this.createTime = createTime;
    }

    /**
     * 构造方法
     *
     * @param id
     * @param eventType
     * @param event
     * @param createTime
     */
    public Event(long id, String eventType, String event, long createTime) {
        this.id = id;
        this.eventType = eventType;
        this.event = event;
        this.createTime = createTime;
    }
}
