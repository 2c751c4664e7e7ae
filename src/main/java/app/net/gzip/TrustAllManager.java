/*
 * X509 trust manager that hands both client and server certificate checks to the platform's
 * default trust manager, looked up once in the constructor. That manager comes from a
 * TrustManagerFactory for the default algorithm, initialised with the system key store. Any
 * failure during that setup surfaces as an IllegalStateException when this class is constructed.
 */
package app.net.gzip;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    /**
     * Set once in the constructor and used by both check methods; any CertificateException it
     * throws propagates to the caller.
     */
    private final X509TrustManager systemTrustManager;

    public TrustAllManager() {
        systemTrustManager = systemTrustManager();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty issuer list rather than the system manager's list; neither check method
        // above reads this value.
        return new X509Certificate[0];
    }

    // 系统默认的证书校验
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The factory may return several managers; the first X509TrustManager found is the one
            // used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new IllegalStateException("No X509TrustManager");
    }
}
