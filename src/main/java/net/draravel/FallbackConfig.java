/*
 * Carries the host-list request path, the default host list and the nearest-access path from a
 * FallbackConfigBuilder into FallbackManager.init. The builder is a plain holder whose public
 * fields the caller fills before constructing.
 */
package net.draravel;

import java.util.List;

/**
 * 描述：容灾入口
 *
 */
public final class FallbackConfig {

    public String httpPath;

    public List<String> hostList;

    public String nearestAccessUrl;

    public FallbackConfig(FallbackConfigBuilder builder) {
        this.httpPath = builder.httpPath;
        // The list is shared, not copied. FallbackManager keeps it as configHosts and also builds
        // its first fallback picker from it.
        this.hostList = builder.hostList;
        int readTimeout = builder.readTimeout;
        int connectTimeout = builder.connectTimeout;
        this.nearestAccessUrl = builder.nearestAccessUrl;
    }

    public static class FallbackConfigBuilder {
        public String httpPath;

        public List<String> hostList;

        public String nearestAccessUrl;

        public int connectTimeout = 30000;

        public int readTimeout = 30000;
    }
}
