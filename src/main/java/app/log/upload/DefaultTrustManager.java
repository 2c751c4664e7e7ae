/*
 * X509TrustManager that forwards every check to the platform's default X509 trust manager, which
 * the constructor finds once. HttpUploader uses one instance both to initialize its SSLContext and
 * for OkHttp's socket factory.
 */
package app.log.upload;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认证书校验的信任管理器
 */
public class DefaultTrustManager implements X509TrustManager {

    private final X509TrustManager delegate;

    public DefaultTrustManager(HttpUploader uploader) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        X509TrustManager systemManager = null;
        // Only the first X509TrustManager the factory returns is used; later ones are ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                systemManager = (X509TrustManager) manager;
                break;
            }
        }
        // KeyStoreException is a GeneralSecurityException; HttpUploader catches it, logs it and
        // builds its client without the custom TLS settings.
        if (systemManager == null) {
            throw new KeyStoreException("no X509TrustManager available");
        }
        delegate = systemManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        delegate.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        delegate.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
