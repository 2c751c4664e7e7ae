/*
 * Starts the push SDK in the app's main process. init looks up the current process name, opens the
 * xlog appender, gives the shared TcpManager a TcpServiceWrapper client, and registers an activity
 * lifecycle tracker once per Application. It then starts the connection thread unless TcpManager
 * is already marked running, and can start keep-alive. The static helpers wrap the SfLog/SfXlog
 * appender, whose log directory sits under external storage and depends on the API level;
 * reopenXlog only acts when hasStoragePermission passes.
 */
package app.sdk;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import app.network.tcp.ActivityLifecycleTracker;
import app.network.tcp.PushServiceRunnable;
import app.network.tcp.TcpManager;
import app.push.dispatch.TcpServiceWrapper;

import com.sf.keepalive.KeepAliveManager;
import com.tencent.mars.xlog.SfLog;
import com.tencent.mars.xlog.SfXlog;

import java.util.List;

/**
 * TCP 调用单例
 */
public final class SfSdkManager {
  /**
   * Assigned only inside getInstance's synchronized block; volatile lets the unsynchronized first
   * null check see a fully built instance.
   */
  public static volatile SfSdkManager INSTANCE;

  /**
   * Holds the Application that already has an ActivityLifecycleTracker, so a repeated init with
   * the same application context does not register a second one.
   */
  private Application trackedApplication;

  public static SfSdkManager getInstance() {
    if (INSTANCE == null) {
      synchronized (SfSdkManager.class) {
        if (INSTANCE == null) {
          INSTANCE = new SfSdkManager();
        }
      }
    }
    return INSTANCE;
  }

  /** 获得存储权限后重新打开 Xlog 日志文件 */
  public static void reopenXlog(Context context) {
    if (hasStoragePermission(context.getApplicationContext())) {
      // The old appender is closed just before the new one opens. The new one always uses the
      // push-xlog file name, whatever name initXlog was given.
      Context appContext = context.getApplicationContext();
      int pid = android.os.Process.myPid();
      String processName = null;
      ActivityManager am = (ActivityManager) appContext
          .getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
      if (processes != null) {
        for (ActivityManager.RunningAppProcessInfo process : processes) {
          if (process.pid == pid) {
            processName = process.processName;
            break;
          }
        }
      }
      // A null process list, or one without this pid, returns here before appenderClose, so the
      // old appender stays open.
      if (processName == null) {
        return;
      }

      String logPath;
      // From Android 10 (Q) logs go under the app-specific external files directory; older
      // versions use the shared external storage root.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        logPath = context.getExternalFilesDir("") + "/examplecorp/" + appContext.getPackageName() + "/log/" + "push-xlog";
      } else {
        logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplecorp/" + appContext.getPackageName() + "/log/" + "push-xlog";
      }

      String tag = "MarsSample";
      if (processName.contains(":")) {
        tag = "MarsSample" + "_" + processName.substring(processName.indexOf(":") + 1);
      }
      SfLog.appenderClose();
      SfXlog.appenderOpen(0, 0, "", logPath, tag, "");
      SfLog.setLogImp(new SfXlog());
    }
  }

  /**
   * PushSDK 初始化入口
   */
  public void init(Context context, PushConfig config) {
    if (context == null || config == null) {
      SfLog.d("SfSdkManager", " the context | config is null!");
      return;
    }

    String tag = "SfSdkManager";
    int pid = android.os.Process.myPid();
    String processName = null;
    ActivityManager am = (ActivityManager) context
        .getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
    if (processes != null) {
      for (ActivityManager.RunningAppProcessInfo process : processes) {
        if (process.pid == pid) {
          processName = process.processName;
          break;
        }
      }
    }
    SfLog.i(tag, "init..." + processName);
    // Only the process whose name equals the package name continues. Secondary ':' processes and
    // unresolved names return before xlog or TCP setup.
    if (processName == null || !processName.equals(
        context.getPackageName())) {
      return;
    }

    // 初始化 xlog 日志系统
    initXlog(context, config.consoleLogOpen, "push");

    // TCP 连接核心逻辑
    Context appContext = context.getApplicationContext().getApplicationContext();
    long startTime = System.currentTimeMillis();
    SfLog.d(tag, "SfSdkManager init tcp, start time:" + startTime);
    TcpManager tcpManager = TcpManager.getInstance();
    // The client is set once; later init calls keep the existing wrapper.
    if (tcpManager.client == null) {
      tcpManager.client = TcpServiceWrapper.getInstance(appContext);
    }
    if (appContext instanceof Application && trackedApplication != appContext) {
      trackedApplication = (Application) appContext;
      ((Application) appContext).registerActivityLifecycleCallbacks(
          new ActivityLifecycleTracker(tcpManager));
    }
    // 连接线程只启动一次
    if (!tcpManager.running) {
      // Set before the thread starts and cleared when it ends, so repeated init calls do not
      // start a second connection thread while one runs.
      tcpManager.running = true;
      // While running stays true, later init calls create no new runnable, so their config never
      // reaches the connection thread.
      new Thread(new PushServiceRunnable(tcpManager, config)).start();
    }

    long endTime = System.currentTimeMillis();
    SfLog.d(tag, "SfSdkManager init tcp, cost time:" + (endTime - startTime));

    // 启动主进程保活服务
    if (config.enablePush && config.enableKeepAlive) {
      // Gated by enablePush and enableKeepAlive.
      KeepAliveManager.init(context);
    }
  }

  /** 日志采集 Xlog 初始化 */
  public static synchronized void initXlog(Context context, boolean enableXlogConsole,
                                           String xlogFileName) {
    // When SfLog.isLoad() is already true, a repeat call only changes console output; the first
    // call's file name and path stay in use.
    if (SfLog.isLoad()) {
      SfXlog.setConsoleLogOpen(enableXlogConsole);
      return;
    }

    SfXlog.loadLibrary("stlport_shared");
    SfXlog.loadLibrary("sfpushxlog");

    final int pid = android.os.Process.myPid();
    String processName = null;

    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // A null list falls back to a fixed name containing no ':', which keeps the plain MarsSample
    // tag. A list without this pid leaves the name null and returns with no appender opened.
    if (am.getRunningAppProcesses() != null) {
      for (ActivityManager.RunningAppProcessInfo proc : am.getRunningAppProcesses()) {
        if (proc.pid == pid) {
          processName = proc.processName;
          break;
        }
      }
    } else {
      processName = "com.examplecorp.sdk";
    }

    if (processName == null) {
      return;
    }

    String logPath;
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= Build.VERSION_CODES.Q) {
      logPath = context.getExternalFilesDir("") + "/examplecorp/" + context.getPackageName() + "/log/" + xlogFileName + "-xlog";
    } else {
      logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplecorp/" + context.getPackageName() + "/log/" + xlogFileName + "-xlog";
    }

    String tag = "MarsSample";
    // Each secondary process gets its own tag: a process named pkg:remote gets MarsSample_remote,
    // while the main process keeps MarsSample.
    if (processName.contains(":")) {
      tag = "MarsSample" + "_" + processName.substring(processName.indexOf(":") + 1);
    }
    // 初始化 xlog
    SfXlog.setConsoleLogOpen(enableXlogConsole);
    SfXlog.appenderOpen(0, 0, "", logPath, tag, "");
    SfLog.setLogImp(new SfXlog());
  }

  /** 将 Xlog 缓冲写入日志文件 */
  public static void flush(Context context) {
    SfLog.appenderFlush();
  }

  /**
   * Below Android 6 (M) this returns true without checking. From Android 11 (R) it requires
   * all-files access through isExternalStorageManager. In between, both the WRITE and READ
   * external storage runtime permissions must be granted.
   */
  public static boolean hasStoragePermission(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return Environment.isExternalStorageManager();
    }
    return context.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED
        && context.checkSelfPermission(permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }
}
