/*
 * Remembers the last alias, tags and start or stop request so retry can send them again through
 * the TcpClient. Each record call clears the start and stop flags it does not set, so at most one
 * of them is true, and recording a stop also forgets alias and tags. retry resends a non-empty
 * alias, then non-empty tags, then whichever request flag is set, each with a null listener.
 */
package app.push.dispatch;

import app.tcp.push.TcpClient;
import app.util.DateUtils;

import com.tencent.mars.xlog.SfLog;

public class StatusManager {

    public final TcpClient client;
    public String lastAlias;
    public String lastTags;
    public boolean isPushStartRequest;
    public boolean isPushStopRequest;

    public StatusManager(TcpClient client) {
        this.client = client;
    }

    public void recordTags(String lastTags) {
        this.lastTags = lastTags;
        isPushStopRequest = false;
        isPushStartRequest = false;
    }

    public void recordAlias(String lastAlias) {
        this.lastAlias = lastAlias;
        isPushStartRequest = false;
        isPushStopRequest = false;
    }

    public void recordStartRequest(boolean isPushStartRequest) {
        this.isPushStartRequest = isPushStartRequest;
        isPushStopRequest = false;
    }

    /**
     * Clearing alias and tags here keeps a later retry from binding them again after a stop.
     */
    public void recordStopRequest(boolean isPushStopRequest) {
        this.isPushStopRequest = isPushStopRequest;
        isPushStartRequest = false;
        this.lastAlias = null;
        this.lastTags = null;
    }

    /**
     * 重试之前缓存的请求
     */
    public void retry() {
        SfLog.d("LogUtils", new StringBuilder().append("StatusManager.retry，如果失败重试 lastAlias=").append(lastAlias)
                .append(" lastTags=").append(lastTags).append(" isPushStartRequest=").append(isPushStartRequest)
                .append(" isPushStopRequest=").append(isPushStopRequest).toString(), new Object[0]);
        if (!DateUtils.isEmpty(lastAlias)) {
            ((TcpClient) client).bindAlias(lastAlias, (ErrorListener) null);
        }
        if (!DateUtils.isEmpty(lastTags)) {
            ((TcpClient) client).bindTags(lastTags, null);
        }
        // Start is checked first, though the record methods never leave both flags true.
        if (isPushStartRequest) {
            ((TcpClient) client).startPush((ErrorListener) null);
        } else if (isPushStopRequest) {
            ((TcpClient) client).stopPush(null);
        }
    }
}
