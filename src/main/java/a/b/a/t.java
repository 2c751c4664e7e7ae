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

    /**
     * Today moved by days, as yyyy-MM-dd (DateUtils.dateAfterDays).
     */
    public static String b(int days) {
        return app.util.DateUtils.dateAfterDays(days);
    }

    /**
     * ContextCompat.checkSelfPermission.
     */
    public static int a(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Calls the number tel.
     */
    public static void p(String tel) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    /**
     * The file path behind a picked image's uri (a file:// uri, or a content:// uri whose data
     * column holds it).
     */
    public static String a(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = App.getAppContext().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }

    /**
     * Recompresses the JPEG file in place, lowering the quality until it fits in maxBytes.
     */
    public static void a(File file, int maxBytes) throws java.io.IOException {
        if (file.length() <= maxBytes) {
            return;
        }
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new java.io.IOException("not an image: " + file);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 10);
        try (java.io.FileOutputStream fos = new java.io.FileOutputStream(file)) {
            out.writeTo(fos);
        }
    }
}
