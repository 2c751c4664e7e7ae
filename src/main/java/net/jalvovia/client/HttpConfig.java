/*
 * Holds network settings that are filled in through Builder, checked in the constructor and later
 * copied by HttpManager.init into HttpEngine's statics. The constructor throws RuntimeException
 * for out-of-range timeouts, incomplete report settings or incomplete custom SSL settings. It
 * turns the builder's tag, tags and key into a FallbackConfig only when all three are set.
 */
package net.jalvovia.client;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.http.engine.HttpEngine;
import net.draravel.FallbackConfig;

public final class HttpConfig {
    public boolean debugEnabled;
    public boolean logEnabled;

    public int retryCount;

    public int connectTimeout;

    public int readTimeout;

    public int writeTimeout;

    public boolean customSsl;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;

    public String reportUrl;

    public String baseUrl;

    public String reportKey;

    public FallbackConfig reportConfig;

    public HttpConfig(Builder builder) {
        debugEnabled = builder.debugEnabled;
        logEnabled = builder.logEnabled;
        retryCount = builder.retryCount;

        // Each timeout must lie in 1..1000 inclusive, so 0, any negative value or 1001 throws. The
        // Builder defaults come from HttpEngine's current statics, so those values must also fall
        // in this range.
        if (builder.connectTimeout > 0 && builder.connectTimeout <= 1000) {
            connectTimeout = builder.connectTimeout;
        } else {
            throw new RuntimeException("default connect time out is invalid!");
        }

        if (builder.readTimeout > 0 && builder.readTimeout <= 1000) {
            readTimeout = builder.readTimeout;
        } else {
            throw new RuntimeException("default read time out is invalid!");
        }

        if (builder.writeTimeout > 0 && builder.writeTimeout <= 1000) {
            writeTimeout = builder.writeTimeout;
        } else {
            throw new RuntimeException("default write time out is invalid!");
        }
        // Throws only when reportUrl and baseUrl are both set and reportKey is missing; if either
        // URL is null, no key is required.
        if ( builder.reportUrl != null && builder.baseUrl != null && builder.reportKey == null){
            throw new RuntimeException("loggingUrl is null!");
        }
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;

        customSsl = builder.customSsl;
        sslSocketFactory = builder.sslSocketFactory;
        trustManager = builder.trustManager;
        hostnameVerifier = builder.hostnameVerifier;

        reportUrl = builder.reportUrl;
        baseUrl = builder.baseUrl;
        reportKey = builder.reportKey;

        // With customSsl on, the socket factory, trust manager and hostname verifier must all be
        // supplied, or construction throws.
        if (customSsl)
            if (sslSocketFactory == null || trustManager == null || hostnameVerifier == null)
                throw new RuntimeException(
                    "if you want a custom https verify rule,you should create your SSLContext, X509TrustManager and HostnameVerifier!!!");

        // tags, tag and key become the fallback host list, HTTP path and nearest access URL. If
        // any of them is null, reportConfig stays null and HttpManager.init skips FallbackManager
        // setup.
        ArrayList<String> hostList = builder.tags;
        String hostPath = builder.tag;
        String nearHost = builder.key;
        if (hostList != null && hostPath != null && nearHost != null) {
            FallbackConfig.FallbackConfigBuilder fallbackConfigBuilder = new FallbackConfig.FallbackConfigBuilder();
            fallbackConfigBuilder.httpPath = hostPath;
            fallbackConfigBuilder.hostList = hostList;
            fallbackConfigBuilder.nearestAccessUrl = nearHost;
            reportConfig = new FallbackConfig(fallbackConfigBuilder);
        }
    }

    /**
     * Only debugEnabled, logEnabled and retryCount have chained setters; callers assign every
     * other field directly before build.
     */
    public static class Builder {
        public String tag;
        public String key;
        public ArrayList<String> tags;

        public boolean customSsl;
        public boolean debugEnabled = false;
        /**
         * HttpManager.init copies this value into HttpEngine.trustAllCerts.
         */
        public boolean logEnabled ;

        /**
         * HttpManager.init uses this as the transport mode: 2 selects OkHttpEngine, and any other
         * value ends up using OkHttpEngine2.
         */
        public int retryCount;

        /**
         * These defaults are read when the Builder is created, so a Builder made after
         * HttpManager.init starts from the timeouts that init stored.
         */
        public int connectTimeout = HttpEngine.defaultConnectTimeout;

        public int readTimeout = HttpEngine.defaultReadTimeout;

        public int writeTimeout = HttpEngine.defaultWriteTimeout;

        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        public HostnameVerifier hostnameVerifier;

        public String reportUrl;

        public String baseUrl;

        public String reportKey;


        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * All checks run in the HttpConfig constructor, so build throws RuntimeException on
         * invalid settings.
         */
        public HttpConfig build() {
            return new HttpConfig(this);
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }
    }

}
