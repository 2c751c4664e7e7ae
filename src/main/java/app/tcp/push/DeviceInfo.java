/*
 * Probes the device in its constructor: phone identifiers, Wi-Fi MAC, build fields, screen size
 * and SIM details. Each permission-gated probe sits in its own try block, so a missing permission
 * or failing system service is logged and the next probe still runs. The lasting effect is the
 * process-wide CommonUtils.deviceId, which is filled once from SharedPreferences, the telephony
 * device id or a random UUID, and then persisted. toString turns the class's declared fields into
 * a JSON object by reading each one through CommonUtils' getter lookup.
 */
package app.tcp.push;

import app.util.DateUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.common.CommonUtils;

import app.common.util.text.EditTextUtils;

import com.tencent.mars.xlog.SfLog;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {

    public DeviceInfo(Context context){
        try{
            // Checking READ_PHONE_STATE first turns a missing permission into a warning log rather
            // than relying on the catch below.
            if (CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")){
                TelephonyManager tm = (TelephonyManager)context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if(tm != null ){
                    tm.getDeviceId();
                }
            }else{
                SfLog.w("InfoUtil", "Could not get permission of android.permission.READ_PHONE_STATE");
            }
        }catch(Throwable e){
            SfLog.e("InfoUtil", EditTextUtils.newBuilder("get IMEI error").append(e.getMessage()).toString());
        }

        try {
            if (CommonUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if(tm != null ){
                    tm.getSubscriberId();
                }
            }else{
                SfLog.w("InfoUtil", "Could not get permission of android.permission.READ_PHONE_STATE");
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (CommonUtils.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // getConnectionInfo is null-checked before use because the Wi-Fi service may
                // report no connection.
                if(wifi != null && wifi.getConnectionInfo() != null){
                    wifi.getConnectionInfo().getMacAddress();
                }
            }else{
                SfLog.w("InfoUtil", "Could not get permission of android.permission.ACCESS_WIFI_STATE");
            }
        } catch (Exception e) {
            SfLog.e("InfoUtil", EditTextUtils.newBuilder("get wifi address error").append(e.getMessage()).toString());
        }

        int iSdkVer = Build.VERSION.SDK_INT;
        String sdkVer = Build.VERSION.SDK;
        String sysVer = Build.VERSION.CODENAME;

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The window service is taken from the application context, so an activity context is
            // not needed to read display metrics.
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            String screenSize = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String deviceBrand = Build.BRAND;
        // The id is resolved only while the static field is null, so it is worked out at most once
        // per process. The order is: stored value, then telephony device id, then a random UUID.
        if (CommonUtils.deviceId == null) {
            SharedPreferences spf = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
            // With no stored key the default is "", which DateUtils.isEmpty treats as empty, so
            // the fallback chain runs.
            CommonUtils.deviceId = spf.getString("deviceId", "");
            if (DateUtils.isEmpty(CommonUtils.deviceId)) {
                try {
                    // Unlike the earlier probes, this call has no permission check; any exception
                    // is caught and leaves the id empty, so the UUID branch takes over.
                    CommonUtils.deviceId = ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE))).getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (DateUtils.isEmpty(CommonUtils.deviceId)) {
                    CommonUtils.deviceId = UUID.randomUUID().toString();
                }
                // commit writes synchronously. It runs only when no stored id existed, so an id
                // already on disk is never replaced.
                spf.edit().putString("deviceId", CommonUtils.deviceId).commit();
            }
        }

        String cpuName = Build.CPU_ABI;
        String cpuName2 = Build.CPU_ABI2;
        // The SIM queries that follow are outside any try block, so an exception from them
        // propagates to whoever constructs DeviceInfo.
        Locale.getDefault().getLanguage();
        ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE))).getSimOperatorName();
        ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE))).getSimOperatorName();
        ((TelephonyManager) context.getSystemService(Context
                .TELEPHONY_SERVICE)).getSimOperator();
        ((TelephonyManager) context.getSystemService(Context
                .TELEPHONY_SERVICE)).getSimCountryIso();
    }

    @Override
    public String toString(){
        JSONObject jsonObject = new JSONObject();
        Field[] fields = DeviceInfo.class.getDeclaredFields();
        for (Field field : fields){
            try{
                // A field whose getter lookup or JSON put throws is skipped silently; the JSON
                // then holds only the fields that could be read.
                Object value = CommonUtils.getFieldValueViaGetter(this, field);
                jsonObject.put(field.getName(), value);
            }catch (Exception e){ }
        }
        return jsonObject.toString();
    }
}
