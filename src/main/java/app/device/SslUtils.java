package app.device;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * https for the updater's SIT server (HttpClient uses this only in SIT with an https address).
 * Certificates and host names are checked by the platform defaults.
 */
public class SslUtils {

    public static class HostnameVerifierImpl implements HostnameVerifier {
        public final HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return verifier.verify(hostname, session);
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
