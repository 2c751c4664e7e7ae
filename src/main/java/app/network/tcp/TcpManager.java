/*
 * A lazily created, synchronized singleton that holds the TcpServiceWrapper client and a running
 * flag, which PushServiceRunnable clears from its worker thread. confirmMessage logs and then
 * forwards to the client, which must already be set.
 */
package app.network.tcp;

import app.push.dispatch.TcpServiceWrapper;
import com.tencent.mars.xlog.SfLog;

public final class TcpManager {
    public static TcpManager sInstance;
    public TcpServiceWrapper client;
    public volatile boolean running = false;

    public static synchronized TcpManager getInstance() {
        if (sInstance == null) {
            sInstance = new TcpManager();
        }
        return sInstance;
    }

    public void confirmMessage(long messageId) {
        SfLog.d("TcpManager", "confirm messageId: " + messageId);
        client.confirmMessage(messageId);
    }

    @Deprecated
    public void release() {

    }
}
