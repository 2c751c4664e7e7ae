/*
 * Probes every URL in the hosts list at once and sorts them into reachable and unreachable lists.
 * The caller sets hosts and calls checkAvailability. That call blocks until every probe has
 * finished or ten seconds have passed, and afterwards the caller reads availableHosts and
 * unavailableHosts. Each probe is a HostReachabilityTask, which opens a URLConnection and returns
 * its own URL on success or null on any failure. The input list is shuffled in place first, so its
 * order changes for the caller, and the result lists follow the shuffled order.
 */
package net.draravel;

import android.util.Log;

import app.http.engine.HttpEngine;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

/**
 * 功能说明：并发检测HOST列表中各地址是否可连接
 */
public class DnsAvailableChecker {
    /**
     * Only decides whether each probe logs the host and port it is about to open.
     */
    public static final boolean DEBUG = HttpEngine.debug;
    /**
     * Input list, set by the caller before checkAvailability; it is shuffled in place, not copied.
     */
    public List<String> hosts;
    /**
     * Rebuilt on every check that gets past the null test; null until the first such check.
     */
    public ArrayList<String> availableHosts;
    public ArrayList<String> unavailableHosts;

    /**
     * 检测HOST列表中地址的可用性并分类
     */
    public void checkAvailability() {
        if (hosts == null)
            return;
        ExecutorService executor = null;
        try {
            Collections.shuffle(hosts);
            // Uses one thread per host so every probe runs at once. An empty list makes
            // newFixedThreadPool throw IllegalArgumentException, and the catch below then leaves
            // both result lists empty.
            executor = Executors.newFixedThreadPool(hosts.size());
            List<HostReachabilityTask> varTasks = new ArrayList<HostReachabilityTask>();
            for (int i = 0; i < hosts.size(); i++) {
                HostReachabilityTask t = new HostReachabilityTask(hosts.get(i));
                varTasks.add(t);
            }
            // invokeAll waits until every task is done or the 10-second limit is reached, and
            // cancels any task still running. A cancelled task's get() throws, so that host ends
            // up unavailable. The futures come back in the same order as varTasks, which keeps the
            // two iterators below paired.
            List<Future<String>> tasks = executor.invokeAll(varTasks, 10000, TimeUnit.MILLISECONDS);
            availableHosts = new ArrayList<String>();
            unavailableHosts = new ArrayList<String>();
            // 取出检测完毕的结果
            Iterator<HostReachabilityTask> it = varTasks.iterator();
            Iterator<Future<String>> itTasks = tasks.iterator();
            while (itTasks.hasNext()) {
                Future<String> task = itTasks.next();
                HostReachabilityTask item = it.next();
                String host = item.host;
                try {
                    // A successful probe returns its own host string, so available equals host
                    // here; null means the connection could not be made.
                    String available = task.get();
                    if (available != null)
                        availableHosts.add(available);
                    else
                        unavailableHosts.add(host);
                } catch (Exception e) {
                    unavailableHosts.add(host);
                }
            }
        } catch (Throwable e) {
            // If the whole batch fails, for example on an empty list or an interrupt, every host
            // is marked unavailable. The interrupt flag is set again so that code further up can
            // still see it.
            e.printStackTrace();
            availableHosts = new ArrayList<String>();
            unavailableHosts = new ArrayList<String>(hosts);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        } finally {
            if (null != executor) {
                // Each check creates its own pool and releases it here.
                executor.shutdown();
            }
        }
    }

    /**
     * 检测地址的可用性
     */
    public static final class HostReachabilityTask implements Callable<String> {
        public final String host;

        public HostReachabilityTask(String host) {
            this.host = host;
        }

        /**
         * Returns the host string unchanged when a connection opens, so the result is the
         * reachable URL. A null host, a malformed URL, a timeout or any connect error gives null.
         */
        @Override
        public String call() {
            try {
                if (host != null) {
                    URL url = new URL(host);
                    if (DEBUG) {
                        Log.d("DnsAvailableCheck","ip:"+url.getHost()+" port:"+url.getPort());
                    }
                    URLConnection conn = url.openConnection();
                    conn.setDoOutput(true);//表示是要写
                    conn.setReadTimeout(10000);
                    // Both limits equal the batch timeout in checkAvailability, so a connect that
                    // hangs is also ended on this thread.
                    conn.setConnectTimeout(10000);
                    conn.connect();
                    // Only the connect step is tested. No response is read, and an HTTP connection
                    // is closed right away.
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                    return host;
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 不作任何证书校验的管理器
     */
    public static final class TrustAllTrustManager implements X509TrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 不作任何主机名校验的校验器
     */
    public static final class TrustAllHostnameVerifier implements HostnameVerifier {
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
