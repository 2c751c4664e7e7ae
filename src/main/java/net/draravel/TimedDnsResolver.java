/*
 * Runs system DNS lookups on one background thread so that callers can limit how long they wait.
 * HostDnsResolver submits a DnsLookupTask to executor and waits up to timeoutSeconds for it.
 */
package net.draravel;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 功能说明：domain 域名通过设置的超时，使子线程进行域名解析，获取 ip地址列表
 */
public class TimedDnsResolver {

    public static final Dns systemDns = Dns.SYSTEM;
    public static final TimedDnsResolver INSTANCE = new TimedDnsResolver();

    /**
     * Read in seconds by HostDnsResolver; a change applies to every later lookup.
     */
    public long timeoutSeconds = 10;

    /**
     * 使用系统DNS进行域名的解析并返回 ip地址的List
     */
    public static final class DnsLookupTask implements Callable<List<InetAddress>> {

        public String hostName;

        @Override
        public List<InetAddress> call() throws UnknownHostException {
            // An unresolvable name throws UnknownHostException here, and HostDnsResolver receives
            // it wrapped in an ExecutionException.
            return TimedDnsResolver.systemDns.lookup(hostName);
        }
    }

    /**
     * A single thread shared by the whole process runs all lookups one after another.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);

    public final DnsLookupTask lookupTask = new DnsLookupTask();

}
