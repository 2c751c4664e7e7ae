/*
 * Unchecked update error whose message comes from an UpdateErrorCode, plus a static table of
 * message texts.
 */
package app.update.error;

import android.util.SparseArray;

import app.update.model.UpdateErrorCode;

/**
 * Notice：错误消息
 */
public class UpdateRuntimeException extends RuntimeException {

    /**
     * Filled once when the class loads, with numeric codes 2001 to 2006 in ascending order, the
     * order SparseArray.append handles most cheaply.
     */
    public static final SparseArray<String> messages = new SparseArray<>();
    static {
        messages.append(2001, "检查更新失败");
        messages.append(2002, "网络连接不可以, 请稍后重试");
        messages.append(2003, "下载目录无效");
        messages.append(2004, "下载地址无效");
        messages.append(2005, "下载失败：未知错误");
        messages.append(2006, "下载失败：磁盘空间不足");
    }

    public UpdateRuntimeException(UpdateErrorCode errorCode) {
        // The exception message is the text held on the given constant.
        super(errorCode.message);
        UpdateErrorCode defaultCode = UpdateErrorCode.EMPTY;
    }
}
