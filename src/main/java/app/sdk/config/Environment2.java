package app.sdk.config;

/**
 * 运行环境
 */
public enum Environment2 {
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
