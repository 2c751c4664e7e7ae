/*
 * Sets up hot-fix support and runs the two server checks that drive it. init checks the
 * Application type, creates the executor, context and the PatchManager in SdkHolder.client,
 * attaches PatchUpdateReceiver, starts a config check and installs Tinker, so it must run before
 * checkUpdate. checkUpdate starts a timer, reruns the config check, then posts the local patch
 * versions as JSON to the hot-fix URL; the listener's answer reaches an UpdateCallback that hands
 * a patch file to Tinker or cleans the applied patch. checkConfigUpdate posts the stored config
 * versions the same way and turns the reply into settings, which PatchUpdateReceiver reads to time
 * its next alarm.
 */
package appupdater.hotfix.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.sdk.config.AppUpdater;
import app.sdk.config.UrlConfig;
import app.updater.check.ConfigCheckCallback;
import app.updater.check.ConfigChecker;
import app.updater.check.ConfigResponseHandler;
import app.device.AppUtils;
import app.device.DeviceIdUtils;
import app.device.DeviceUtils;
import app.device.Logger;
import app.update.download.Callback;
import app.update.download.UpdateCallback;
import app.updater.net.HttpClient;
import appupdater.hotfix.PatchState;
import app.sdk.holder.SdkHolder;
import appupdater.hotfix.model.PatchSettings;
import app.update.patch.PatchCheckListener;
import app.update.patch.PatchEntityHandler;
import app.update.patch.PatchManager;

import com.sf.appupdater.entity.ConfigInfo;
import com.sf.appupdater.entity.ConfigInfoEx;
import com.sf.appupdater.entity.PatchInfo;
import com.sf.appupdater.entity.PatchInfoEx;
import com.sf.appupdater.tinkerpatch.app.HotFixApplication;
import com.sf.appupdater.tinkerpatch.service.SfHotfixResultService;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.DateUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热修复接口实现
 */
public class HotFixApiImpl implements HotFixApi {

    /**
     * Application context set by init; checkUpdate passes it to the config check and to
     * TinkerInstaller, so it is null until init has run.
     */
    public Context context;

    /**
     * Single-thread executor created in init; logCheckDuration submits to it, so duration log
     * lines are written one at a time, in order.
     */
    public ExecutorService executor;

    public String lastCheckedKey = null;

    /**
     * Written by checkUpdate and read by logCheckDuration from the patch callbacks; volatile makes
     * the latest start time visible to whichever thread reads it.
     */
    private volatile long checkStartTime;

    /**
     * 最近一次的热修复配置, null until a config check has given one
     */
    public PatchSettings settings;


    @Override
    public void init(Application application, boolean debugMode) {
        // Tinker要求Application继承自HotFixApplication
        if (application.getClass().getClassLoader() == HotFixApplication.class.getClassLoader()) {
            if (!(application instanceof HotFixApplication)) {
                throw new RuntimeException("要使用Tinker，Application必须继承自HotFixApplication及其子类");
            }
        }
        // Created before any check starts, so logCheckDuration has an executor once the patch
        // callbacks fire.
        executor = Executors.newSingleThreadExecutor();
        this.context = application.getApplicationContext();
        // checkUpdate reads this PatchManager back from SdkHolder.client, so init has to come
        // first.
        SdkHolder.client = new PatchManager(context);

        // 注册广播监听，每次收到都会检测配置和补丁
        PatchUpdateReceiver.INSTANCE.attach(application);
        // 检查配置
        checkConfigUpdate(application);
        // 安装Tinker, 补丁合成结果交给SfHotfixResultService
        int flags = application instanceof TinkerApplication
                ? ((TinkerApplication) application).getTinkerFlags() : ShareConstants.TINKER_ENABLE_ALL;
        // Flags come from the app when it is a TinkerApplication, otherwise every Tinker feature
        // is enabled; Tinker.create registers this instance before install is called on it.
        Tinker tinker = new Tinker.Builder(application).tinkerFlags(flags).build();
        Tinker.create(tinker);
        // install gets an empty Intent, the service class that will receive composition results,
        // and UpgradePatch as the patch processor.
        tinker.install(new Intent(), SfHotfixResultService.class, new UpgradePatch());
    }

    @Override
    public void checkUpdate() {
        // Taken before the config check and request are started, so the logged duration covers the
        // whole round trip up to whichever callback calls logCheckDuration.
        checkStartTime = System.currentTimeMillis();
        // 检查配置
        checkConfigUpdate(context);
        // 检查补丁更新信息
        PatchManager patchManager = SdkHolder.client;
        // onUpdate and onRollback both call callback.onDone and log the time before acting on
        // Tinker; onNoUpdate and onIncompatible only log.
        UpdateCallback updateCallback = new UpdateCallback() {
            @Override
            public void onUpdate(Callback callback, Object info) {
                // info is cast to PatchInfo; its localPath names the downloaded patch file that
                // Tinker composes.
                PatchInfo patchInfo = (PatchInfo) info;
                callback.onDone();
                logCheckDuration();
                // 交给Tinker合成
                TinkerInstaller.onReceiveUpgradePatch(context, patchInfo.localPath);
            }

            @Override
            public void onRollback(Callback callback, Object info) {
                PatchInfo patchInfo = (PatchInfo) info;
                callback.onDone();
                logCheckDuration();
                // 回滚：清除已合成的补丁
                TinkerInstaller.cleanPatch(context);
            }

            @Override
            public void onNoUpdate() {
                logCheckDuration();
                PatchState transfer = PatchState.ON_NO_PATCH_UPDATE;
                AppUpdater.getInstance().getClient().info("热更新状态：" + transfer);
            }

            @Override
            public void onIncompatible() {
                logCheckDuration();
            }
        };
        // 读取本地当前补丁和上一补丁的版本
        PatchInfoEx patchInfoEx = patchManager.getCurrentPatchInfo();
        PatchInfo currentPatchInfo;
        int currentVersionCode;
        // With no stored record or no current entry the current version is 0; the checks below
        // accept 0 as a value that may equal the previous version.
        if (patchInfoEx != null && (currentPatchInfo = patchInfoEx.currentPatchInfo) != null) {
            currentVersionCode = currentPatchInfo.hotfixVersionCode;
        } else {
            currentVersionCode = 0;
        }
        PatchInfo prePatchInfo;
        int preVersionCode;
        // Same fallback for the previous patch: missing record or entry gives 0.
        if (patchInfoEx != null && (prePatchInfo = patchInfoEx.prePatchInfo) != null) {
            preVersionCode = prePatchInfo.hotfixVersionCode;
        } else {
            preVersionCode = 0;
        }
        AppUpdater.getInstance().getClient().debug("开始热更新检测");
        // The callback and both versions are stored on the shared PatchManager, which the listener
        // and its PatchEntityHandler are given below.
        patchManager.callback = updateCallback;
        patchManager.hotfixVersionCode = currentVersionCode;
        patchManager.preVersion = preVersionCode;
        PatchCheckListener listener = new PatchCheckListener(patchManager, new PatchEntityHandler(patchManager));
        int current = patchManager.hotfixVersionCode;
        // Negative versions throw out of checkUpdate before any request is sent; this also reaches
        // callers such as PatchUpdateReceiver.onCheckUpdate.
        if (current < 0) {
            throw new IllegalArgumentException("currentVersion必须大于或等于0");
        }
        int pre = patchManager.preVersion;
        if (pre < 0) {
            throw new IllegalArgumentException("preVersion必须大于或等于0");
        }
        // Equal versions are rejected unless both are 0: current 3 with previous 3 throws, while
        // current 0 with previous 0 passes.
        if (current != 0 && pre == current) {
            throw new IllegalArgumentException("当前版本和上一版本一致");
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        int hotfixVersionCode = patchManager.hotfixVersionCode;
        int requestPreVersionCode = patchManager.preVersion;
        // The previous version is only sent when it is lower than the current one: current 5 with
        // previous 2 sends 2, current 2 with previous 5 sends 0.
        if (requestPreVersionCode >= hotfixVersionCode) {
            requestPreVersionCode = 0;
        }
        JSONObject params = new JSONObject();
        try {
            // If any put throws JSONException the keys added before it stay in params and the
            // request is still sent with them.
            params.put("appKey", AppUpdater.getInstance().appKey).put("appCode", AppUpdater.getInstance().appCode)
                    .put("appId", patchManager.context.getPackageName())
                    .put("deviceId", DeviceIdUtils.getDeviceId(patchManager.context))
                    .put("userId", patchManager.localStore.getUserId())
                    .put("versionCode", AppUtils.getVersionCode(patchManager.context))
                    .put("versionName", AppUtils.getVersionName(patchManager.context)).put("os", 0)
                    .put("osVersion", DeviceUtils.getOsRelease()).put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel()).put("channel", patchManager.localStore.getChannel())
                    .put("location", patchManager.localStore.getLocation())
                    .put("customTag", patchManager.localStore.getCustomTag())
                    .put("hotfixVersionCode", hotfixVersionCode).put("hotfixVersionName", "")
                    .put("preVersionCode", requestPreVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Tag.AppUpdater", "patch check request=" + params.toString());
        AppUpdater.getInstance().getClient().debug("请求参数：" + params.toString());
        // The body is the JSON text, sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(mediaType, params.toString());
        Request.Builder builder = new Request.Builder();
        // POST to the hot-fix check URL; DateUtils.addHeaders adds headers to the builder before
        // it is built.
        builder.url(UrlConfig.hotfixCheckUrl);
        builder.method("POST", body);
        DateUtils.addHeaders(builder);
        Request request = builder.build();
        // The listener parses the response and hands the entity to its PatchEntityHandler.
        HttpClient.getInstance(patchManager.context).request(request, listener);
    }

    /**
     * 检测配置更新
     * @param context
     */
    public final void checkConfigUpdate(Context context) {
        // A new checker is made on each call; the callback keeps a reference to it so onNoUpdate
        // can reload the stored config.
        final ConfigChecker checker = new ConfigChecker(context);
        final UpdateCallback callback = new UpdateCallback() {
            @Override
            public void onUpdate(Callback callback, Object info) {
                ConfigInfo configInfo = (ConfigInfo) info;
                // 更新配置
                settings = parseSettings(configInfo);
                callback.onDone();
                // Called after settings is assigned so the alarm is set with the new check
                // interval.
                PatchUpdateReceiver.INSTANCE.registerReceiver();
            }

            @Override
            public void onRollback(Callback callback, Object info) {
                ConfigInfo configInfo = (ConfigInfo) info;
                // 更新配置
                settings = parseSettings(configInfo);
                callback.onDone();
                PatchUpdateReceiver.INSTANCE.registerReceiver();
            }

            @Override
            public void onNoUpdate() {
                // 没有新配置: 沿用本地保存的配置
                ConfigInfoEx local = checker.loadConfigInfo("HotFixConfig");
                // With nothing stored, settings is left as it was and no alarm is rescheduled
                // here.
                if (local != null) {
                    settings = parseSettings(local.currentConfigInfo);
                    PatchUpdateReceiver.INSTANCE.registerReceiver();
                }
            }

            @Override
            public void onIncompatible() {
                // An incompatible config leaves settings and the alarm untouched.
                AppUpdater.getInstance().getClient().warn("热修复配置不适用");
            }
        };

        // 读取本地当前配置和上一配置的版本
        ConfigInfoEx configInfoEx = checker.loadConfigInfo("HotFixConfig");
        ConfigInfo currentConfigInfo;
        int configVersion;
        // Current config version from the stored record, or 0 when there is none.
        if (configInfoEx != null && (currentConfigInfo = configInfoEx.currentConfigInfo) != null) {
            configVersion = currentConfigInfo.configVersion;
        } else {
            configVersion = 0;
        }
        // The stored record is read again here to take the previous config's version.
        ConfigInfoEx preConfigInfoEx = checker.loadConfigInfo("HotFixConfig");
        ConfigInfo preConfigInfo;
        int preConfigVersion;
        if (preConfigInfoEx != null && (preConfigInfo = preConfigInfoEx.preConfigInfo) != null) {
            preConfigVersion = preConfigInfo.configVersion;
        } else {
            preConfigVersion = 0;
        }
        AppUpdater.getInstance().getClient().debug("开始配置检测");
        ConfigCheckCallback checkCallback = new ConfigCheckCallback(checker, callback, "HotFixConfig");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Same rule as the patch request: a previous version not lower than the current one is
        // sent as 0, e.g. current 4 with previous 4 sends 0.
        if (preConfigVersion >= configVersion) {
            preConfigVersion = 0;
        }
        JSONObject params = new JSONObject();
        try {
            // configCode uses the same "HotFixConfig" key the stored records are loaded under and
            // that ConfigCheckCallback is given.
            params.put("appKey", AppUpdater.getInstance().appKey).put("appCode", AppUpdater.getInstance().appCode)
                    .put("appId", checker.context.getPackageName())
                    .put("deviceId", DeviceIdUtils.getDeviceId(checker.context))
                    .put("userId", checker.storage.getUserId())
                    .put("versionCode", AppUtils.getVersionCode(checker.context))
                    .put("versionName", AppUtils.getVersionName(checker.context)).put("os", 0)
                    .put("osVersion", DeviceUtils.getOsRelease()).put("manufacture", DeviceUtils.getManufacturer())
                    .put("model", DeviceUtils.getModel()).put("channel", checker.storage.getChannel())
                    .put("location", checker.storage.getLocation())
                    .put("customTag", checker.storage.getCustomTag())
                    .put("configVersion", configVersion).put("configCode", "HotFixConfig")
                    .put("preVersionCode", preConfigVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("Tag.AppUpdater", "config check request=" + params.toString());
        AppUpdater.getInstance().getClient().debug("请求参数：" + params.toString());
        RequestBody body = RequestBody.create(mediaType, params.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(UrlConfig.configCheckUrl);
        builder.method("POST", body);
        DateUtils.addHeaders(builder);
        Request request = builder.build();
        // ConfigResponseHandler handles the reply and passes it on to checkCallback, which wraps
        // the callback above.
        HttpClient.getInstance(checker.context).request(request, new ConfigResponseHandler(checker, checkCallback));
    }

    /**
     * 统计检查耗时
     *
     */
    public final void logCheckDuration() {
        // Timing starts when checkUpdate is called. The task goes to the single-thread executor,
        // which is null if init has not run.
        final long c = checkStartTime;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Elapsed time is taken when the task runs, so it includes any wait in the
                // executor queue.
                Logger.debug("Tag.AppUpdater", "checkUpdate 耗时:" + (System.currentTimeMillis() - c));
            }
        });
        String message = "checkUpdate================================耗时:" + (System.currentTimeMillis() - c);
    }

    /**
     * 解析配置信息
     * @param configInfo
     * @return
     */
    public final PatchSettings parseSettings(ConfigInfo configInfo) {
        // A null ConfigInfo or null config string gives null, which makes PatchUpdateReceiver skip
        // the alarm.
        if (configInfo != null && configInfo.config != null) {
            try {
                JSONObject jsonObject = new JSONObject(configInfo.config);
                String killMainActivityList = jsonObject.optString("patchKillMainActivityList");
                // Missing numeric keys default to 0; e.g.
                // {"patchUpdateCheckHeartbeatInterval":60000} gives a 60000 ms check interval and
                // 0 for the three kill timings.
                long updateCheckHeartbeatInterval = jsonObject.optLong("patchUpdateCheckHeartbeatInterval", 0);
                long killHeartbeatInterval = jsonObject.optLong("patchKillHeartbeatInterval", 0);
                long killOtherWaitTime = jsonObject.optLong("patchKillOtherWaitTime", 0);
                long killMainWaitTime = jsonObject.optLong("patchKillMainWaitTime", 0);
                
                PatchSettings patchSettings = new PatchSettings();
                patchSettings.killOtherWaitTime = killOtherWaitTime;
                patchSettings.killMainWaitTime = killMainWaitTime;
                patchSettings.killMainActivityList = killMainActivityList;
                patchSettings.killHeartbeatInterval = killHeartbeatInterval;
                patchSettings.updateCheckHeartbeatInterval = updateCheckHeartbeatInterval;
                return patchSettings;
            } catch (Exception e) {
                String message = "getScanTypeFromServer Exception=" + e.getMessage();
            }
        }
        return null;
    }

}
