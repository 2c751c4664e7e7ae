/*
 * One link in a chain of log handlers; the base save only forwards to the next link, and a null
 * next ends the chain with nothing done.
 */
package stat.log;

public class LogHandler {

    public LogHandler next;

    // 一个Handler知道下一个可以处理该请求的Handler
    public LogHandler(LogHandler next) {
        this.next = next;
    }

    // 将请求交给下一个Handler处理
    public void save(LogInfo logInfo) {
        if (next != null) {
            next.save(logInfo);
        }
    }
}
