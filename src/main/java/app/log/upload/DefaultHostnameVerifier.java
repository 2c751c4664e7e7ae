/*
 * Hostname verifier that passes every check to the platform's default HttpsURLConnection verifier.
 */
package app.log.upload;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用系统默认校验的主机名校验器
 */
public class DefaultHostnameVerifier implements HostnameVerifier {

    public DefaultHostnameVerifier(HttpUploader uploader) {
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // The default verifier is fetched on each call, so a default that is replaced later is the
        // one used.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
