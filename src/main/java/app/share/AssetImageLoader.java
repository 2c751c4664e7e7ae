/*
 * Copies an image from the app's assets to external storage by decoding it into a Bitmap and
 * handing it to ShareImageSaver.saveBitmap. One shared instance keeps the application context of
 * whichever context first reached getInstance; contexts passed on later calls are ignored.
 */
package app.share;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetImageLoader {
    public static AssetImageLoader instance;

    public Context appContext;

    public AssetImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public static AssetImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AssetImageLoader(context);
        }
        return instance;
    }

    /**
     * 将asset目录下assetFilePath的图片解码后保存到sd卡，文件名为assetFilePath
     *
     * @param assetFilePath asset中的图片路径
     * @return 保存后的图片文件，可能为null
     */
    public  File copyAssetToFile(String assetFilePath) {
        File imageFile = null;
        AssetManager assets = appContext.getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(assetFilePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false keeps the pixel size as stored, and RGB_565 has no alpha channel, so
            // transparent areas lose their transparency.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            options.inDither = true;

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // If decoding yields null, saveBitmap writes its default icon instead; an asset
            // "share.png" ends up as sharePicDir plus "share.png".
            imageFile = ShareImageSaver.saveBitmap(appContext, bitmap, assetFilePath);

        } catch (IOException e) {
            // An asset that cannot be opened leaves imageFile null.
            e.printStackTrace();
        } finally {
            // 释放资源
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return imageFile;
    }
}
