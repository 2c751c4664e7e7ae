/*
 * Exposes hot-fix setup and patch checks through the single INSTANCE constant, which forwards init
 * and checkUpdate to one HotFixApiImpl kept in delegate; other classes also read that
 * implementation's fields through delegate.
 */
package appupdater.hotfix;

import android.app.Application;

import appupdater.hotfix.impl.HotFixApi;
import appupdater.hotfix.impl.HotFixApiImpl;

/**
 * 热修复管理器入口
 */
public enum HotFixManager implements HotFixApi {

    /**
     * 单例
     */
    INSTANCE;

    /**
     * 实现委托给{@link HotFixApiImpl}
     */
    public final HotFixApi delegate = new HotFixApiImpl();

    /**
     * 初始化热修复功能
     *
     * @param application 主程序入口
     */
    @Override
    public void init(Application application, boolean debugMode) {
        delegate.init(application, debugMode);
    }


    @Override
    public void checkUpdate() {
        delegate.checkUpdate();
    }
}
