package a.b.a;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import app.device.DeviceIdUtils;
import com.sf.baselib.base.App;
import java.io.File;

/**
 * The file, date and text helpers that callers reach as a.b.a.t.
 */
public class t {

    /**
     * A content:// uri for a file of the app, through the manifest's file provider.
     */
    public static Uri a(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Deletes the directory dir with everything in it; a missing dir is left alone.
     */
    public static void g(String dir) {
        if (dir == null) {
            return;
        }
        delete(new File(dir));
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * True for null or "" (TextUtils.isEmpty).
     */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the device has a connected network (the updater's background download needs one).
     */
    public static boolean g(Context context) {
        return app.common.CommonUtils.isNetworkAvailable(context);
    }

    /**
     * This device's id (DeviceIdUtils).
     */
    public static String c() {
        return DeviceIdUtils.getDeviceId(App.getAppContext());
    }
}
