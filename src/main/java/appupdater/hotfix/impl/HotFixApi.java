package appupdater.hotfix.impl;

import android.app.Application;

/**
 * 热修复功能的对外接口
 */
public interface HotFixApi {

    /**
     * 热修复功能初始化
     *
     */
    void init(Application application, boolean debugMode);

    /**
     * 更新补丁
     *
     */
    void checkUpdate();
}
