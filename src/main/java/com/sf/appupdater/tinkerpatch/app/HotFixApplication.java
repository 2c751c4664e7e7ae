/*
 * Application class built on Tinker's TinkerApplication, passing 0 to its constructor.
 */
package com.sf.appupdater.tinkerpatch.app;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * 这里使用{@link TinkerApplication}，使用了代理模式。
 */
public class HotFixApplication extends TinkerApplication {
    protected HotFixApplication() {
        super(0);
    }
}
