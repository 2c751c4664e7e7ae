package app.update.download;

import app.update.error.UpdateRuntimeException;

import java.io.File;

/**
 * The calling thread depends on the downloader; wrap in MainThreadDownloadListener for main-thread
 * delivery.
 */
public interface DownloadListener {

    /**
     * 下载错误回调
     * @param e 运行时异常
     */
    void onError(UpdateRuntimeException e);

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载进度更新
     * @param current 已下载的字节
     * @param total 需要下载的总字节数
     */
    void onProgress(long current, long total);

    /**
     * 下载成功
     * @param destFile 目标文件
     */
    void onSuccess(File destFile);

}
