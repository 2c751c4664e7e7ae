/*
 * Resolves a host name through the system DNS on TimedDnsResolver's single worker thread, waiting
 * at most timeoutSeconds. It serves as an okhttp Dns and is also used by DnsResolverAdapter. A
 * failed lookup, a timeout or an empty answer all end in UnknownHostException.
 */
package net.draravel;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 功能说明：调用TimedDnsResolver 带超时解析域名，返回ip列表（一个域名可解析多个ip）
 */
public class HostDnsResolver implements Dns {
    public static final HostDnsResolver INSTANCE = new HostDnsResolver();
    @Override
    public List<InetAddress> lookup(String s) throws UnknownHostException {
        TimedDnsResolver resolver = TimedDnsResolver.INSTANCE;
        TimedDnsResolver.DnsLookupTask dnsLookupTask = new TimedDnsResolver.DnsLookupTask();
        dnsLookupTask.hostName = s;
        // The pool has one thread, so lookups run one at a time. A lookup queued behind a slow one
        // spends its own timeout while it waits.
        Future<List<InetAddress>> future = resolver.executor.submit(dnsLookupTask);
        List<InetAddress> result = null;
        try {
            /* 超时单位为秒 */
            result = future.get(resolver.timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            // After a timeout the task is cancelled and result stays null, so the call ends in the
            // exception below.
            future.cancel(true);
            e.printStackTrace();
        }
        // For example, "example.invalid" gives a message ending in "Unable to resolve host
        // "example.invalid": No address associated with hostname".
        if (result == null || result.size() == 0)
            throw new UnknownHostException("java.net.UnknownHostException: Unable to resolve host \"" + s + "\": No address associated with hostname");
        return result;
    }
}
