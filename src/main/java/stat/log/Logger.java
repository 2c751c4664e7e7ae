/*
 * Creates LogInfo entries for warn, error, info and debug messages and passes each to the first
 * LogHandler of a chain. buildLogInfo stamps each entry with the current time, app and OS version,
 * device model, device id and app name. It then walks the current thread's stack to record the
 * file, class, method and line of the code that called the logging method. With no handler set,
 * the level methods build nothing and return at once.
 */
package stat.log;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.config.AppUpdater;
import app.device.AppUtils;
import app.device.DeviceIdUtils;
import app.device.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    public Context context;
    /**
     * First link of the chain; null disables logging.
     */
    public LogHandler handler;

    public Logger(Context context, LogHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Null or empty tags become "b". Warn, error, info and debug all pass null, so their tag is always
     * "b".
     */
    public static String orDefault(String tag) {
        if (TextUtils.isEmpty(tag)) {
            tag = "b";
        }
        return tag;
    }

    public void warn(String msg) {
        if (handler != null) {
            LogInfo logInfo = buildLogInfo(orDefault(null), "WARN", msg);
            handler.save(logInfo);
        }
    }

    public void error(String msg) {
        if (handler != null) {
            LogInfo logInfo = buildLogInfo(orDefault(null), "ERROR", msg);
            handler.save(logInfo);
        }
    }

    public void info(String msg) {
        if (handler != null) {
            LogInfo logInfo = buildLogInfo(orDefault(null), "INFO", msg);
            handler.save(logInfo);
        }
    }

    public void debug(String msg) {
        if (handler != null) {
            LogInfo logInfo = buildLogInfo(orDefault(null), "DEBUG", msg);
            handler.save(logInfo);
        }
    }


    public final LogInfo buildLogInfo(String tag, String level, String msg) {
        LogInfo logInfo = new LogInfo(tag, level, msg);
        long time = System.currentTimeMillis();
        logInfo.time = time;
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between threads; it uses the default time zone and locale.
        logInfo.timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        logInfo.sdkVersion = "1.2.8";
        logInfo.appVersion = AppUtils.getVersionName(context);
        logInfo.osVersion = DeviceUtils.getOsRelease();
        logInfo.model = DeviceUtils.getModel();
        logInfo.deviceId = DeviceIdUtils.getDeviceId(context);
        logInfo.identity = AppUpdater.getInstance().appName;
        StackTraceElement element = null;
        // Scanning from the top of the stack, the first frame of this class is buildLogInfo, since
        // the frames above it belong to the stack-walking calls.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (elements != null) {
            int length = elements.length;
            for (int i = 0; i < length; i++) {
                if (elements[i].getClassName().equals(Logger.class.getName())) {
                    // Frame i is buildLogInfo, i+1 is warn/error/info/debug, and i+2 is their caller,
                    // which is the frame recorded. With fewer frames, the location
                    // fields keep their constructor defaults.
                    int index = i + 2;
                    if (index < length)
                        element = elements[index];
                    break;
                }
            }
        }
        // element stays null when no frame of this class is found, leaving the LogInfo location
        // defaults in place.
        if (element != null) {
            logInfo.fileName = element.getFileName();
            logInfo.className = element.getClassName();
            logInfo.methodName = element.getMethodName();
            logInfo.lineNumber = element.getLineNumber();
        }
        return logInfo;
    }
}
