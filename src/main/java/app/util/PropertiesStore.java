/*
 * Keeps string key/value pairs in a Properties file named http_cache inside cacheDir, shared
 * through a lazily created singleton. initCacheDir should run first to point cacheDir at the app's
 * cache directory; until then the default path is used. Both loadProperties and saveProperty go
 * through getCacheFile, which creates an empty file when none exists. saveProperty rewrites the
 * whole file with the old entries plus the new key.
 */
package app.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * 基于Properties的本地缓存存储
 */
public final class PropertiesStore {

    /**
     * 单例
     */
    public static volatile PropertiesStore instance;
    /**
     * Static, so a change made through initCacheDir applies to every caller.
     */
    public static String cacheDir = "/.system.data/.data.net/";

    public static PropertiesStore getInstance() {
        // Double-checked locking: because the field is volatile, the instance written inside the
        // lock is visible to threads that skip the lock.
        if (instance == null) {
            synchronized (PropertiesStore.class) {
                if (instance == null) {
                    instance = new PropertiesStore();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化路径
     */
    public void initCacheDir(Context context) {
        // A null context, or one with no cache directory, leaves cacheDir unchanged.
        if (context == null) {
            return;
        }
        if (context.getCacheDir() != null) {
            cacheDir = context.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 获取配置文件属性
     */
    public Properties loadProperties() {
        Properties properties = new Properties();
        FileInputStream inputStream = null;

        try {
            // On any failure the error is printed and an empty or partly loaded Properties is
            // returned.
            inputStream = new FileInputStream(getCacheFile());
            properties.load(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return properties;
    }

    /**
     * 获取缓存文件，不存在时创建
     */
    public final File getCacheFile() {
        File cacheFile = new File(cacheDir, "http_cache");
        if (!cacheFile.exists()) {
            try {
                // If creation fails, for example because cacheDir does not exist, the file is
                // still returned and the later open fails.
                cacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }

    public void saveProperty(String key, String value) {

        Properties properties = new Properties();
        FileOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            File file = getCacheFile();
            inputStream = new FileInputStream(file);
            // The file is loaded before the output stream opens, since opening that stream
            // truncates the file; in the reverse order every old entry would be lost.
            properties.load(inputStream);

            outputStream = new FileOutputStream(file);

            // Each other key is set back to its loaded value, so every existing entry is kept and
            // only the given key changes.
            Enumeration<?> enumeration = properties.propertyNames();
            if (enumeration.hasMoreElements()) {
                while (enumeration.hasMoreElements()) {
                    String keyTemp = (String) enumeration.nextElement();
                    if (!keyTemp.equals(key)) {
                        properties.setProperty(keyTemp, properties.getProperty(keyTemp));
                    }
                }
            }
            // setProperty with a null key or value throws NullPointerException, which the
            // IOException catch below does not handle.
            properties.setProperty(key, value);
            properties.store(outputStream, null);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * 流关闭
     */
    public static void closeQuietly(Closeable closeable) {
        // Unlike CommonUtils.closeQuietly, an IOException here is printed rather than silently
        // dropped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
