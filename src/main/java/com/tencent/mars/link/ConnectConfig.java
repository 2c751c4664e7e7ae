/*
 * Supplies the long link's server URL, primary and backup IPs, port and host resolution.
 */
package com.tencent.mars.link;

import java.util.List;

public interface ConnectConfig {
    public String getServerUrl();

    public String[] getIps();

    public String[] getBackupIps();

    public int getPort();

    public List<String> resolveHost(String backupHost);
}
