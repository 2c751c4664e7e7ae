/*
 * Callback that receives a numeric log level and its message text.
 */
package app.launch.log.buffer;

public interface LogListener {

    void onLog(int level, String message);
}
