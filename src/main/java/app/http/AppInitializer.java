/*
 * Holds the application context and gives one entry point for manifest meta-data, update checks
 * and network calls. init must run first: getContext throws until appContext is set, and getString
 * reads appContext directly. The HTTP_SERVER, PUSH_SERVER and IS_DEBUG readers use
 * App.getAppContext instead. initUpgrade reads updater settings from the manifest, builds an
 * SdkConfig and hands it to the AppUpdater singleton. checkUpgrade prepares a dialog handler and
 * starts a check through that same updater. create, request, download and addResponseListener pass
 * straight through to the ServiceFactory and RequestClient singletons.
 */
package app.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.common.SpUtils;
import app.common.StringUtils;
import app.net.callback.DownloadCallback;
import app.net.callback.ResponseListener;
import app.net.callback.ResultCallback;
import app.launch.update.DownloadDialogListener;
import app.launch.update.UpdateDialog;
import app.launch.update.UpdateInfoHandler;
import app.sdk.config.AppUpdater;
import app.sdk.config.SdkConfig;
import app.sdk.config.Environment2;
import app.sdk.config.UrlConfig;
import app.update.download.OkHttpDownloader;
import app.update.ui.UpdateCallback;
import app.update.ui.AppUpdater.UpdaterBuilder;

import com.sf.baselib.base.App;
import com.sf.baselib.http.request.TimeOut;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 应用初始化器
 *
 */
public class AppInitializer {

    public static Context appContext;

    //init
    public static void init(Context context) {
        // The application context is stored instead of the passed one, so keeping it in a static
        // field does not hold on to an Activity.
        appContext = context.getApplicationContext();

    }

    public static String getHttpServer() {
        return getMetaData(App.getAppContext(), "HTTP_SERVER", "");
    }

    public static String getPushServer() {
        return getMetaData(App.getAppContext(), "PUSH_SERVER", "");
    }
    public static boolean isDebug() {
        // A missing key counts as debug because the default is "true". Only the exact text "true"
        // matches, so "True" gives false.
        return getMetaData(App.getAppContext(), "IS_DEBUG", "true").equals("true");
    }

    /**
     * initUpgrade 升级管理器
     *
     */
    public static void initUpgrade() {
        //get from manifest

        try {
            // AppKey
            String appCode = extractMetaData(getContext(), "APP_UPDATER_KEY", "sf");
            // Names cross over: APP_UPDATER_KEY (default "sf") becomes appKey, and
            // APP_UPDATER_CODE (default "") becomes appCode. Before init, getContext throws here,
            // and the outer catch handles it.
            String code = extractMetaData(getContext(), "APP_UPDATER_CODE", "");

            extractMetaData(getContext(), "APP_UPDATER_PLATFORM", "sit");
            // 升级服务器地址, replaces the environment's address when set
            UrlConfig.customBaseUrl = extractMetaData(getContext(), "APP_UPDATER_SERVER", "");
            SdkConfig.Builder builder = new SdkConfig.Builder();
            if (getContext() == null) {
                throw new IllegalArgumentException("context不能为null");
            } else {
                builder.context = getContext().getApplicationContext();
            }
            // 是否开启调试模式
            builder.debug = false;
            //环境
            Environment2 evn = Environment2.PRODUCTION;
            // The updater always targets PRODUCTION with debug turned off, whatever the manifest
            // holds.
            builder.environment = evn;
            // app信息
            if (TextUtils.isEmpty(code)) {
                // An empty code throws, and the catch below only logs the message, so AppUpdater
                // is not initialised. APP_UPDATER_CODE defaults to "", so the manifest must set
                // it. An empty key at the next check ends the same way.
                throw new IllegalArgumentException("appCode不能为空");
            } else {
                builder.appCode = code;
            }

            if (TextUtils.isEmpty(appCode)) {
                throw new IllegalArgumentException("appSecurityKey不能为空");
            } else {
                builder.appKey = appCode;
            }
            // 是否自动后台下载安装包
            builder.autoDownload = true;
            builder.enableTinker(false);
            SdkConfig config = new SdkConfig(builder);
            // Reached only when both values are present. checkUpgrade later builds its requests on
            // this same AppUpdater singleton.
            AppUpdater.getInstance().init(config);
        } catch (Exception ex) {
            Log.e("init upgrade sdk error ", ex.getMessage());
        }
    }

    /**
     * check upgrade
     *
     * @param activity Activity
     * @param promptListener PromptListener
     */
    public static void checkUpgrade(Activity activity, final UpdateCallback promptListener) {

        try {  //if logined
            // When an account is saved, it is sent as the userPhone extra parameter. The entry
            // stays in the shared extraParams map for later checks.
            if (StringUtils.isNotEmpty(SpUtils.getString("account", ""))) {
                AppUpdater.getInstance().extraParams.put("userPhone", SpUtils.getString("account", ""));
            }
            UpdateInfoHandler handler = new UpdateInfoHandler(activity);

            // The button labels come from appContext resources, so init must have run first,
            // otherwise getString fails with a NullPointerException.
            String positive = AppInitializer.getString(com.sf.baselib.R.string.system_setting_upgrade_install);
            String negative = AppInitializer.getString(com.sf.baselib.R.string.system_setting_upgrade_ignore);

            handler.dismissDialog();
            handler.dialog = new UpdateDialog(handler.context);
            if (!TextUtils.isEmpty(null)) {
                handler.dialog.setTitle((CharSequence) null);
            }
            handler.positiveText = positive;
            handler.negativeText = negative;

            // The two branches differ only in whether the prompt listener is registered. Both set
            // the handler as the prompter, a DownloadDialogListener tied to the activity and an
            // OkHttpDownloader, then call checkUpdate.
            if (promptListener != null) {
                UpdaterBuilder builder = AppUpdater.getInstance().buildRequest(activity);
                builder.setPrompter(handler);
                builder.setPromptListener(promptListener);
                builder.setDownloadListener(new DownloadDialogListener(activity));
                builder.setDownloader(new OkHttpDownloader());
                builder.build().checkUpdate();
            } else {
                UpdaterBuilder builder = AppUpdater.getInstance().buildRequest(activity);
                builder.setPrompter(handler);
                builder.setDownloadListener(new DownloadDialogListener(activity));
                builder.setDownloader(new OkHttpDownloader());
                builder.build().checkUpdate();
            }

        } catch (Exception ex) {
            // Any failure is logged and swallowed, so the caller gets no signal that the check did
            // not start.
            Log.e("check upgrade error", ex.getMessage());
        }

    }


    public static Context getContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }

    /**
     * get string from R
     */
    public static String getString(int resId) {
        return appContext.getResources().getString( resId);
    }

    /**
     * Reads one manifest meta-data value for this package as text. A missing key or missing
     * metaData bundle returns defValue, and non-string values go through toString, so an integer 5
     * becomes "5". getMetaData works the same way and differs only in how it reports a lookup
     * failure.
     */
    public static String extractMetaData(Context context, String key, String defValue) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get(key) : null;
            return value != null ? value.toString() : defValue;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("extract Manifest error ", e.getMessage());
        }

        return defValue;
    }


    public static String getMetaData(Context context, String key, String defValue) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData != null ? info.metaData.get(key) : null;
            return value != null ? value.toString() : defValue;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return defValue;
    }

    //对外暴露服务
    public static synchronized <T> T create(Class<T> clazz, TimeOut... timeOut) {

        return ServiceFactory.getInstance().createService(clazz, timeOut);
    }

    //对外暴露请求类
    public static <T> void request(String api, Call<T> call, final ResultCallback<T> callBack) {
        RequestClient.getInstance().request(api, call, callBack);
    }


    /**
     * 下载
     */
    public static void download(String api, Call<ResponseBody> call , String destFileDir, String destFileName
            ,final DownloadCallback callBack) {
        RequestClient.getInstance().download(api, call,  destFileDir, destFileName,callBack);
    }


    public static void addResponseListener(ResponseListener listener) {
        RequestClient.getInstance().addResponseListener(listener);
    }


}
