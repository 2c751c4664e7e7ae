package app.log.upload;

import java.util.Vector;

/**
 * 日志缓冲区
 */
public class LogBuffer {

    /**
     * 记录需要保存的日志
     */
    public static Vector<String> entries = new Vector();
}
