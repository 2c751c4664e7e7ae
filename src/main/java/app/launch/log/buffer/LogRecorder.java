/*
 * Keeps in-memory lists of time-stamped log lines, with the current time formatted as month-day
 * and hours:minutes:seconds.
 */
package app.launch.log.buffer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LogRecorder {

    public List<String> entries = new ArrayList<>();
    public List<String> errors = new ArrayList<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

    public void log(int logType, String message) {
        String time = dateFormat.format(System.currentTimeMillis());
        // Each line is the time, a colon, a tab, the message, then CRLF.
        String entry = time + ":\t" + message + "\r\n";
        entries.add(entry);
        // entries of type 3 are also kept in a separate list
        if (logType == 3) {
            errors.add(entry);
        }
    }
}
