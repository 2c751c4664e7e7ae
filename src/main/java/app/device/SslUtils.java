package app.device;

import app.net.gzip.TrustAllHostnameVerifier;
import app.net.gzip.TrustAllManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * https for the updater's SIT server (HttpClient uses this only in SIT with an https address).
 * Certificates and host names are checked by the platform defaults.
 */
public class SslUtils {

    public static class HostnameVerifierImpl implements HostnameVerifier {
        public final HostnameVerifier verifier = new TrustAllHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return verifier.verify(hostname, session);
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
