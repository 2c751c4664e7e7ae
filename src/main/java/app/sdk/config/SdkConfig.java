/*
 * Holds SDK settings copied from a Builder at construction. The Builder's enableTinker refuses to
 * switch hot-fix support on unless the Tinker classes can be loaded.
 */
package app.sdk.config;

import android.content.Context;

import stat.log.LogHandler;

/**
 * SDK配置类
 *
 */

public class SdkConfig {

    public Context context;
    public boolean debug = false;
    public Environment2 environment;
    public String appKey;
    public String appCode;
    public String userInfo;
    public boolean logEnabled;
    public boolean tinkerEnabled;
    public LogHandler logHandler;

    /**
     * Fields are copied once, so reassigning a builder field afterwards does not change this
     * config.
     */
    public SdkConfig(Builder builder) {
        this.context = builder.context;
        this.debug = builder.debug;
        this.environment = builder.environment;
        this.appKey = builder.appKey;
        this.appCode = builder.appCode;
        this.userInfo = builder.userInfo;
        this.logEnabled = builder.logEnabled;
        this.tinkerEnabled = builder.tinkerEnabled;
        this.logHandler = builder.logHandler;
    }

    public static class Builder {
        public Context context;
        public boolean debug = false;
        /**
         * By default environment is PRODUCTION, appKey is "sf", and debug is off.
         */
        public Environment2 environment = Environment2.PRODUCTION;
        public String appKey = "sf";
        public String appCode;
        public String userInfo;
        public boolean logEnabled;
        public boolean tinkerEnabled;
        public LogHandler logHandler;
        /**
         * 是否自动后台下载安装包
         */
        public boolean autoDownload;

        public Builder() {
        }

        /**
         * Passing false skips the check and simply turns support off.
         */
        public Builder enableTinker(boolean enable) {
            if (enable) {
                // 验证Tinker依赖
                boolean exist;
                try {
                    // Loading by name needs no compile-time dependency; catching Throwable makes
                    // linkage errors count as absent, as well as ClassNotFoundException.
                    Class.forName("com.tencent.tinker.lib.tinker.Tinker");
                    exist = true;
                } catch (Throwable throwable) {
                    exist = false;
                }

                if (!exist) {
                    // Thrown before the flag is assigned, so a failed call leaves tinkerEnabled
                    // unchanged.
                    throw new RuntimeException("没有引入Tinker依赖，无法使用Tinker热修复功能");
                }
            }
            this.tinkerEnabled = enable;
            return this;
        }
    }
}
