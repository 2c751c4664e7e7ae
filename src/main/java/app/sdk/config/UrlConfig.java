/*
 * Holds the server endpoints as static strings and rebuilds them when the environment changes.
 * Each endpoint starts as a relative path. setEnvironment picks a base address, customBaseUrl when
 * non-empty or else the one fixed for the environment, and rewrites every endpoint as base plus
 * path. relativePath strips the previous base first, so repeated calls swap bases instead of
 * stacking them.
 */
package app.sdk.config;

public class UrlConfig {

    /**
     * 当前环境
     */
    public static Environment2 environment = Environment2.PRODUCTION;

    /**
     * 检测升级地址
     */
    public static String checkVersionUrl = "amp-core/appService/security/checkVersion";

    /**
     * 上报设备地址
     */
    public static String reportTagUrl = "amp-core/appService/security/reportTag";

    /**
     * 检测插件更新地址
     */
    public static String pluginCheckUrl = "amp-core/appService/security/pluginCheck";

    /**
     * 检测版本补丁更新地址
     */
    public static String hotfixCheckUrl = "amp-core/appService/security/hotfixCheck";

    /**
     * 检测本地配置更新地址
     */
    public static String configCheckUrl = "amp-core/appService/security/configCheck";

    /**
     * The event report and feedback paths get the same base rewriting as the endpoints above.
     */
    public static String reportUrl = "amp-core/eventService/security/report";
    public static String feedbackUrl = "amp-core/userFeedback/security/add";

    /**
     * 设置环境
     */
    public static void setEnvironment(Environment2 env) {
        // A null environment throws before any field changes.
        if (env == null) {
            throw new IllegalArgumentException("环境不能为null");
        }
        UrlConfig.environment = env;
        // The base in effect before this call. It is null on the first call, when every endpoint
        // is still relative.
        String previousBaseUrl = baseUrl;

        // customBaseUrl takes priority over the environment, so while it is set every environment
        // resolves to the same base.
        if (customBaseUrl != null && customBaseUrl.length() > 0) {
            baseUrl = customBaseUrl;
        } else if (environment == Environment2.DEVELOPMENT) {
            baseUrl = "http://10.118.52.41:8888/";
        } else if (environment == Environment2.SIT) {
            baseUrl = "https://appcenter.sit.example:40036/";
        } else if (environment == Environment2.PRODUCTION) {
            baseUrl = "https://appcenter.example/";
        }

        // Each call removes the previous baseUrl from the current values and prepends the new one.
        // Paths have no leading slash because each baseUrl ends with one.
        UrlConfig.checkVersionUrl = baseUrl + relativePath(checkVersionUrl, previousBaseUrl);
        reportTagUrl = baseUrl + relativePath(reportTagUrl, previousBaseUrl);
        UrlConfig.pluginCheckUrl = baseUrl + relativePath(pluginCheckUrl, previousBaseUrl);
        UrlConfig.hotfixCheckUrl = baseUrl + relativePath(hotfixCheckUrl, previousBaseUrl);
        configCheckUrl = baseUrl + relativePath(configCheckUrl, previousBaseUrl);
        reportUrl = baseUrl + relativePath(reportUrl, previousBaseUrl);
        feedbackUrl = baseUrl + relativePath(feedbackUrl, previousBaseUrl);
    }

    /**
     * Returns url without the previous base when it starts with it, and url unchanged otherwise.
     * With previous base X/ and url X/a/b it returns a/b. On the first call previousBaseUrl is
     * null, so a/b stays a/b.
     */
    private static String relativePath(String url, String previousBaseUrl) {
        if (previousBaseUrl != null && url != null && url.startsWith(previousBaseUrl)) {
            return url.substring(previousBaseUrl.length());
        }
        return url;
    }

    /**
     * Null until setEnvironment first runs, and until then the endpoint fields hold only relative
     * paths.
     */
    public static String baseUrl;

    /**
     * 服务器地址 from the manifest (meta-data APP_UPDATER_SERVER, ends with "/"); when set, it is
     * used instead of the environment's address.
     */
    public static String customBaseUrl;

    /**
     * APP升级环境设置
     *
     * @deprecated
     */
    @Deprecated
    public enum LegacyEnvironment {
        /**
         * 开发环境
         */
        DEVELOPMENT,
        /**
         * 测试环境
         */
        SIT,
        /**
         * 生产环境
         */
        PRODUCTION,
    }
}
