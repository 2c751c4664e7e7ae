/*
 * Holds the millisecond start time that EventTracker.track turns into an event's duration.
 */
package stat.core;

import java.util.concurrent.TimeUnit;

/**
 * 记录事件的开始时间
 */
public class EventTimer {
    public TimeUnit unit;
    public long startTime;

    public EventTimer() {
        unit = TimeUnit.MILLISECONDS;
        startTime = System.currentTimeMillis();
    }
}
