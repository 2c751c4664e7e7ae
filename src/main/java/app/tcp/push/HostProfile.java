/*
 * Parses a "hosts:port" string from a ConnectionConfig into the host list, port and server URL
 * that the Mars link asks for through ConnectConfig. The constructor throws on an empty value,
 * when splitting on colons does not give exactly two parts, or on an empty host part. In
 * single-host mode it keeps only the first comma-separated host. getBackupIps turns the host list
 * into a shuffled address list: entries that look like dotted numbers pass through, and the rest
 * are resolved with resolveHost.
 */
package app.tcp.push;

import android.text.TextUtils;

import com.tencent.mars.link.ConnectConfig;
import com.tencent.mars.xlog.SfLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class HostProfile implements ConnectConfig {

    public Pattern ipPattern;
    public String[] hosts;
    public int port;
    public boolean singleHostMode;
    public String debugIp;


    public HostProfile(ConnectionConfig config) {
        // Loose check for dotted-number text: three digit groups each followed by a dot, then
        // digits; getBackupIps uses find(), so a match anywhere in the string counts.
        ipPattern = Pattern.compile("(\\d*\\.){3}\\d*");
        // Single-host mode is taken from the config's secure flag.
        this.singleHostMode = config.secure;
        String host = config.host;
        if (TextUtils.isEmpty(host)) {
            throw new RuntimeException("config host is null");
        }
        String[] hostAndPort = host.split(":");
        if (hostAndPort.length != 2) {
            throw new RuntimeException("config host is invalid! example:127.0.0.1,192.1658.1.1:8080");
        }
        String hostStr = hostAndPort[0];
        if (TextUtils.isEmpty(hostStr)) {
            throw new RuntimeException("host is null! example:127.0.0.1,192.1658.1.1:8080");
        }
        if (hostStr.contains(",")) {
            this.hosts = hostStr.split(",");
            if (this.hosts.length <= 0) {
                throw new RuntimeException("longLinkReleaseHosts is null!");
            } else if (singleHostMode) {
                this.hosts = new String[]{this.hosts[0]};
            }
        } else {
            this.hosts = new String[]{hostStr};
        }
        String portStr = hostAndPort[1];
        // A non-numeric port makes parseInt throw NumberFormatException.
        this.port = Integer.parseInt(portStr);
        // The config token is what getServerUrl later returns.
        this.debugIp = config.token;
    }

    @Override
    public String[] getIps() {
        return hosts;
    }

    @Override
    public String[] getBackupIps() {
        if (hosts == null) {
            return null;
        }
        List<String> ips = new ArrayList<>(hosts.length);
        for (String host : hosts) {
            boolean ip = ipPattern.matcher(host).find();
            if (ip) {
                ips.add(host);
            } else {
                // A name that cannot be resolved yields null and is skipped, so the result can be
                // shorter than hosts or even empty.
                List<String> address = resolveHost(host);
                if (address != null) ips.addAll(address);
            }
        }
        // The order is randomised again on every call.
        Collections.shuffle(ips);
        String[] list = new String[ips.size()];
        list = ips.toArray(list);
        SfLog.d("MqttServerProfie", "解析:host:%s", ips);
        return list;
    }

    @Override
    public int getPort() {
        return port;
    }


    @Override
    public String getServerUrl() {
        SfLog.d("MqttServerProfie", "use  debugIp:%s", debugIp);
        return debugIp;
    }

    @Override
    public List<String> resolveHost(String host) {
        try {
            // getAllByName is the static InetAddress method, so calling it through Inet4Address
            // can still return IPv6 addresses.
            InetAddress[] inetAddresses = Inet4Address.getAllByName(host);
            List<String> hosts = new ArrayList<>(inetAddresses.length);
            for (InetAddress inetAddress : inetAddresses) {
                String ip = inetAddress.getHostAddress();
                hosts.add(ip);
            }
            SfLog.d("MqttServerProfie", "解析:host:%s>>ip:%s", host, hosts);
            return hosts;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return null;
    }

}
