/*
 * Reports device facts to other code: the manufacturer, model and OS release, each with an
 * "UNKNOWN" fallback when Build leaves it null, the free bytes on external storage, and whether
 * the system download provider package is disabled. getSdcardFreeSpace checks the mount state
 * first and returns 0 when storage is not mounted or StatFs fails, so 0 can mean either no space
 * or unknown.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/**
 * 设备相关信息工具类
 */
public class DeviceUtils {

    /**
     * get current deviceInfo discrption
     *
     */
    public static String getManufacturer() {
        return null != Build.MANUFACTURER ? Build.MANUFACTURER : "UNKNOWN";
    }

    public static String getModel() {
        return null != Build.MODEL ? Build.MODEL : "UNKNOWN";
    }

    public static String getOsRelease() {
        return null != Build.VERSION.RELEASE ? Build.VERSION.RELEASE : "UNKNOWN";
    }

    public static long getSdcardFreeSpace() {
        if (DeviceUtils.isSdcardMounted()) {
            try {
                StatFs f = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Free bytes are available blocks times block size, for example 1000 blocks of
                // 4096 bytes give 4,096,000. The long getters keep large volumes from overflowing
                // an int.
                long availSize = f.getAvailableBlocksLong() * f.getBlockSizeLong();
                return availSize;
            } catch (Exception e) {
                // Written only when Logger.enabled is true. Otherwise the failure leaves no trace
                // and the method returns 0.
                Logger.error("DeviceUtils", "sdcard free space", e);
            }
        }
        return 0;
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isDownloadManagerDisabled(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        final String packageName = "com.android.providers.downloads";
        int state = mPackageManager.getApplicationEnabledSetting(packageName);

        boolean disabled = (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) || (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);

        // Three states count as disabled: disabled, disabled by the user, and disabled until used.
        // The default and enabled states return false.
        return disabled || (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
    }
}
