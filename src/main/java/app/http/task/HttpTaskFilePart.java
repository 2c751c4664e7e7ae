/*
 * Describes one file to upload: the file itself, an optional byte range read by HttpTaskFileBody,
 * and the form field name.
 */
package app.http.task;

import android.util.Log;

import java.io.File;

/**
 * 文件类
 */
public class HttpTaskFilePart {
    /**
     * 文件块
     */
    public File file;
    /**
     * 起始和结束loc
     */
    public long startOffset;
    public long endOffset;

    /**
     * form类型请求的name，上传文件名称
     */
    public String partName;

    /**
     * 检查是否可用
     */
    public boolean isReadable() {
        // Any exception, including the NullPointerException from a null file, is logged and
        // reported as not readable.
        try {
            return file.isFile() && file.canRead();
        } catch (Exception e) {
            Log.e("HttpTaskFilePart", "判断是否有效：" + e);
            return false;
        }
    }

}
