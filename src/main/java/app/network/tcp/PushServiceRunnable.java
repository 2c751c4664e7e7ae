/*
 * Runs on a worker thread to bind the push service: it hands the session config to the manager's
 * TcpServiceWrapper and binds using that wrapper's context, service connection and intent. Any
 * exception is logged instead of thrown.
 */
package app.network.tcp;

import app.sdk.PushConfig;
import app.push.dispatch.TcpServiceWrapper;
import com.sf.network.service.SfPushService;
import com.tencent.mars.xlog.SfLog;

/**
 * 启动push service线程，用于绑定service
 */
public class PushServiceRunnable implements Runnable {
    public final TcpManager manager;
    public final PushConfig session;

    public PushServiceRunnable(TcpManager manager, PushConfig session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public void run() {
        try {
            android.os.Process.setThreadPriority(10);
            TcpServiceWrapper client = manager.client;
            client.config = session;
            SfPushService.bindMarsService(client.context, client.serviceConnection, client.buildServiceIntent(""));
        } catch (Exception e) {
            SfLog.printErrStackTrace("LogUtils", e, "");
        } finally {
            // Cleared in finally so the manager's running flag resets whether binding succeeds or
            // throws.
            manager.running = false;
        }
    }
}
