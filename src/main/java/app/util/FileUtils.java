package app.util;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.sf.baselib.base.App;
import java.io.File;

/**
 * File helpers: content uris for the camera, picked images' paths, JPEG size limits and
 * directory removal.
 */
public class FileUtils {

    /**
     * A content:// uri for a file of the app, through the manifest's file provider.
     */
    public static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Deletes the directory dir with everything in it; a missing dir is left alone.
     */
    public static void deleteDir(String dir) {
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
     * The file path behind a picked image's uri (a file:// uri, or a content:// uri whose data
     * column holds it).
     */
    public static String imagePath(Uri uri) {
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
    public static void compressJpeg(File file, int maxBytes) throws java.io.IOException {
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
