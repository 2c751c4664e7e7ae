package net.jalvovia.client.internal.tls;

import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS socket factory an engine puts on its https connections.
 */
public class SslConfig {

    public SSLSocketFactory socketFactory;

    public void setSocketFactory(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }
}
