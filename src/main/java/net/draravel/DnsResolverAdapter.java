/*
 * Converts HostDnsResolver's list of addresses into the array form that AddressResolver expects,
 * keeping their order.
 */
package net.draravel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import sdk.net.util.AddressResolver;

/**
 * 功能说明：将HostDnsResolver返回的ip列表转换为数组（一个域名可解析多个ip）
 */
public class DnsResolverAdapter implements AddressResolver {
    public static final DnsResolverAdapter INSTANCE = new DnsResolverAdapter();
    @Override
    public InetAddress[] resolve(String host) throws UnknownHostException {
        // lookup throws UnknownHostException when resolution fails, times out or yields nothing,
        // and that exception passes straight to the caller.
        List<InetAddress> list = HostDnsResolver.INSTANCE.lookup(host);
        InetAddress[] adds = null;
        if (list != null && list.size() > 0) {
            adds = new InetAddress[list.size()];
            for (int i = 0, len = list.size(); i < len; i++) {
                adds[i] = list.get(i);
            }
        }
        return adds;
    }
}
