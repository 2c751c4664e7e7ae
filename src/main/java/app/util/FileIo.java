/*
 * Reads and writes text in an Android app's internal files and assets. The Context-based methods
 * return an empty string or false rather than throwing. readInternalFile checks that the file
 * exists, opens it with openFileInput and hands the stream to readString, which maps the whole
 * file into memory and decodes it as UTF-8. writeInternalFile opens a private file and writes the
 * string's bytes through writeString. readAssetText uses isGzipStream to choose between inflating
 * and plainly copying the asset before decoding it as UTF-8.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.common.CommonUtils;
import app.http.engine.HttpEngine;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.zip.GZIPInputStream;

/**
 * 文件的读写操作
 */
public class FileIo {
    /**
     * Takes HttpEngine.debug once at class initialization; being final, it does not follow later
     * changes.
     */
    public static final boolean DEBUG = HttpEngine.debug;

    /**
     * 读内部存储的文件
     */
    public static String readInternalFile(Context paramContext, String paramString) {
        boolean bool = false;
        // Builds the same path that openFileInput resolves, so the existence check matches the
        // file opened below; a missing file returns "" without an exception.
        String str1 = paramContext.getFilesDir().getAbsolutePath() + "/" + paramString;
        try {
            bool = TextUtils.isEmpty(str1);
            if (!bool) {
                bool = new File(str1).exists();
            } else {
                bool = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (!bool) {
            return "";
        }
        FileInputStream inputStream = null;
        try {
            // Any failure while reading, including UTF-8 decoding errors from readString, is
            // printed and returns "".
            inputStream = paramContext.openFileInput(paramString);
            return readString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(inputStream);
        }
        return "";
    }

    /**
     * asset 资源文件读取
     */
    public static String readAssetText(Context context, String paramString) {
        InputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String str = "";

        try {
            // An empty name or a null context skips reading and returns "".
            if (!TextUtils.isEmpty(paramString) && context != null) {

                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] arrayOfByte = new byte[1024];
                inputStream = context.getAssets().open(paramString);
                // Gzip assets are inflated inside the 1024-byte copy loop; other assets are copied
                // as they are.
                if (isGzipStream(inputStream)) {
                    gzipInputStream = new GZIPInputStream(inputStream);
                    while (true) {
                        int count = gzipInputStream.read(arrayOfByte);
                        if (count == -1)
                            break;
                        byteArrayOutputStream.write(arrayOfByte, 0, count);
                    }
                } else {
                    while (true) {
                        int count = inputStream.read(arrayOfByte);
                        if (count == -1)
                            break;
                        byteArrayOutputStream.write(arrayOfByte, 0, count);
                    }
                }
                byte[] arrayOfByte2 = byteArrayOutputStream.toByteArray();
                if (arrayOfByte2 != null) {
                    str = new String(arrayOfByte2, "UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(inputStream);
            CommonUtils.closeQuietly(byteArrayOutputStream);
            CommonUtils.closeQuietly(gzipInputStream);
        }
        return str;
    }

    /**
     * 写一个字符串
     */
    public static void writeString(FileOutputStream paramFileOutputStream, String paramString)
            throws IOException {
        FileChannel fileChannel = null;
        try {
            fileChannel = paramFileOutputStream.getChannel();
            // getBytes uses the platform default charset.
            byte[] arrayOfByte = paramString.getBytes();
            ByteBuffer byteBuffer = ByteBuffer.allocate(arrayOfByte.length);
            byteBuffer.put(arrayOfByte);
            // put leaves the position at the end of the buffer. flip resets it to 0 with the limit
            // at the byte count; without it, write would send nothing.
            byteBuffer.flip();
            fileChannel.write(byteBuffer);
        } finally {
            CommonUtils.closeQuietly(fileChannel);
        }
    }

    /**
     * 写文件
     */
    public static boolean writeInternalFile(Context paramContext, String paramString1,
                                            String paramString2) {
        FileOutputStream fileOutputStream = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content of the file.
            fileOutputStream = paramContext.openFileOutput(paramString1, 0);
            writeString(fileOutputStream, paramString2);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            CommonUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * 读一个字符串
     */
    public static String readString(FileInputStream paramFileInputStream)
            throws IOException {
        boolean bool = DEBUG;
        long fileSize = 0;
        long l = 0;
        if (bool)
            l = System.currentTimeMillis();
        FileChannel fileChannel = null;
        try {
            fileChannel = paramFileInputStream.getChannel();
            fileSize = fileChannel.size();
            // Maps the whole file read-only. The decoder from newDecoder reports malformed UTF-8
            // as a CharacterCodingException rather than replacing it.
            MappedByteBuffer buffer = fileChannel
                    .map(FileChannel.MapMode.READ_ONLY, 0L, fileSize);
            CharsetDecoder localCharsetDecoder = Charset.forName("UTF-8")
                    .newDecoder();
            return localCharsetDecoder.decode(buffer).toString();
        } finally {
            CommonUtils.closeQuietly(fileChannel);
            // The timing log runs even when reading fails, showing size 0 if the channel size was
            // never read.
            if (DEBUG)
                Log.d("FileIO", "readString take mills: "
                        + (System.currentTimeMillis() - l) + " size="
                        + fileSize);
        }
    }

    /**
     * 是否是gzip文件流
     */
    public static boolean isGzipStream(InputStream param) {
        // A stream without mark support is wrapped in a BufferedInputStream so that mark and reset
        // can be used on the wrapper.
        if (!param.markSupported())
            param = new BufferedInputStream(param);
        param.mark(2);
        int i;
        try {
            // Takes the first byte as the low half and the second as the high half, so bytes 0x1f,
            // 0x8b give 0x8b1f, equal to GZIP_MAGIC. An empty stream reads -1 twice, giving 0xffff
            // and false.
            i = (param.read() & 0xff | param.read() << 8 & 0xff00);
            param.reset();
            return i == GZIPInputStream.GZIP_MAGIC;
        } catch (IOException e) {
            // A read or reset failure is printed and treated as not gzip.
            e.printStackTrace(System.err);
        }
        return false;
    }
}
