/*
 * Writes a Bitmap as a PNG into a fixed folder under the external storage root, deleting any
 * existing file of the same name first. When storage is mounted the target File is always
 * returned.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.sf.baselib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存bitmap到指定文件，该类是对Bitmap保存的工具类。
 */
public class ShareImageSaver {
    /**
     * Computed once when the class loads and ends in a separator, so a file name can be appended
     * directly.
     */
    public static String sharePicDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator
            + "acps" + File.separator
            + "sharepic"
            + File.separator;

    /**
     * 保存bitmap到指定文件名shareImageName
     *
     * @param context 上下文
     * @param bitmap 要保存的图片，为null时使用默认图标
     * @param shareImageName 文件名
     * @return 生成的图片文件，sd卡不可用时为null
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String shareImageName) {
        File imageFile = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹
            File file = new File(sharePicDir);
            if (!file.exists()) {
                // If the folder cannot be made, opening the stream below throws and the catch logs
                // it.
                file.mkdirs();
            }
            File iconFile = new File(sharePicDir, shareImageName);
            if (iconFile.exists()) {
                iconFile.delete();
            }
            // Assigned before writing, so the same File comes back even when writing it throws.
            imageFile = iconFile;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imageFile);
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_air);
                }
                // PNG is lossless, so the encoder ignores the quality value 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return imageFile;
    }

}
