/*
 * Enum singleton that passes each level and message to every registered LogListener, in the order
 * the listeners were added.
 */
package app.launch.log.buffer;

import java.util.ArrayList;
import java.util.List;

public enum LogHub {

    INSTANCE;

    public List<LogListener> listeners = new ArrayList<>();

    public void addListener(LogListener listener) {
        // contains uses equals, so a listener added twice is kept once and gets each message only
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LogListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(int level, String message) {
        for (LogListener listener : listeners) {
            listener.onLog(level, message);
        }
    }
}
