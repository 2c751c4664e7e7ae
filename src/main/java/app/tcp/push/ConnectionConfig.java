/*
 * Plain holder for a connection's token, host, port and secure flag, which createLink wraps in a
 * HostProfile.
 */
package app.tcp.push;

import com.tencent.mars.link.ConnectConfig;

public class ConnectionConfig {

	public String token;
	public String host;
	public boolean secure;
	public int port;

	public void setHost(String host) {
		this.host = host;
	}

	public ConnectConfig createLink() {
		return new HostProfile(this);
	}
}
