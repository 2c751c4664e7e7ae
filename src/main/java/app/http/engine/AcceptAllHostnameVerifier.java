/*
 * Checks hostnames by forwarding every call to the platform's default HttpsURLConnection verifier,
 * which is captured once when the object is built.
 */
package app.http.engine;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {

    private final HostnameVerifier delegate;

    public AcceptAllHostnameVerifier(OkHttpEngine2 engine) {
        delegate = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return delegate.verify(hostname, session);
    }
}
