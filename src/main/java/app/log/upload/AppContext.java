/*
 * Enum singleton that keeps the application-level Context from init, which is later read to reach
 * system services.
 */
package app.log.upload;

import android.content.Context;

/**
 * 上下文
 */
public enum AppContext {
    /**
     * 单例
     */
    INSTANCE;

    public Context appContext;

    /**
     * 初始化
     */
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

}
