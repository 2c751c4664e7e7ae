/*
 * Downloads a URL to a file over OkHttp, with resume, retries and one shared transfer per URL.
 * download records each request in taskMap under its URL and starts a DownloadTask on the executor
 * only for the first request. The task reads the content length, resumes from the existing file
 * length with a Range request, writes through a RandomAccessFile and retries with growing delays.
 * The task never calls listeners itself: it posts start, progress, finish and error messages to a
 * DownloadMessageHandler on the main looper. That handler fans each event out to every entry under
 * the URL and removes the entry on finish or error.
 */
package app.update.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.common.CommonUtils;
import app.device.DeviceUtils;
import app.device.Logger;
import app.update.error.DiskFullException;
import app.update.error.UpdateRuntimeException;
import app.update.model.UpdateErrorCode;

import app.util.DateUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class OkHttpDownloader implements Downloader {

    // 更新进度
    static final int TYPE_PROGRESS = 1002;

    // Okhttp 开始下载
    static final int TYPE_START = 1001;

    // 下载任务完成
    static final int TYPE_FINISH = 1003;

    // 下载错误
    static final int TYPE_ERROR = 1004;

    // 使用map记录任务
    // key为下载链接，value保存了跟当前下载链接相关的任务
    // 当有下载任务添加时，先判断是否存在当前下载链接的任务，如果不存在则执行下载，如果存在则只是将任务添加到任务队列中
    // 当有下载任务完成时，给所有任务发送通知
    // 当添加到队列中的任务完成后不需要额外做其他处理
    public final HashMap<String, ArrayList<TaskEntry>> taskMap = new HashMap<>();

    public ExecutorService executor;

    public Handler handler;

    public OkHttpClient httpClient;

    /**
     * These values bound the extra attempts after the first one. The delay before retry n,
     * counting from 0, is retryDelay + retryBackoff * n, so the defaults wait 10 s and then 20 s.
     */
    public int maxRetries = 2;

    public long retryDelay = 10000L;

    public long retryBackoff = 10000L;

    public OkHttpDownloader() {
        this(new Config());
    }

    public OkHttpDownloader(Config config) {
        maxRetries = config.maxRetries;
        retryDelay = config.retryDelay;
        retryBackoff = config.retryBackoff;
        executor = config.executor;
        // Without a configured executor, a cached pool is used, so concurrent downloads of
        // different URLs each get their own background thread.
        if (executor == null) {
            executor = Executors.newCachedThreadPool(new NamedThreadFactory("OkHttpDownloader-thread-pool"));
        }
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // The same 20-second limits apply to the length probe and to each read of the body. A
        // stalled transfer therefore ends in an IOException and goes to the retry check.
        b.connectTimeout(20L, TimeUnit.SECONDS);
        b.readTimeout(20L, TimeUnit.SECONDS);
        b.writeTimeout(20L, TimeUnit.SECONDS);
        httpClient = b.build();
        // Bound to the main looper, so every listener notification happens on the main thread,
        // whatever thread builds the downloader.
        handler = new DownloadMessageHandler(this, Looper.getMainLooper());
    }

    /**
     * Posts TYPE_FINISH with the URL as the map key. It is used both for a file that is already
     * complete and after a finished transfer.
     */
    public static void sendFinish(OkHttpDownloader owner, String url) {
        Message msg = owner.handler.obtainMessage();
        msg.what = TYPE_FINISH;
        msg.obj = url;
        owner.handler.sendMessage(msg);
    }

    public final void notifyStart(ArrayList<TaskEntry> list) {
        for (TaskEntry entry : list) {
            if (entry.listener != null) {
                entry.listener.onStart();
            }
        }
    }

    /**
     * Arguments arrive as (total, progress) and are passed on as (progress, total) to match
     * DownloadListener.onProgress.
     */
    public final void notifyProgress(ArrayList<TaskEntry> list, int total, int progress) {
        for (TaskEntry entry : list) {
            if (entry.listener != null) {
                entry.listener.onProgress(progress, total);
            }
        }
    }

    /**
     * Every listener gets the first entry's file, the one the task wrote.
     */
    public final void notifySuccess(ArrayList<TaskEntry> list) {
        for (TaskEntry entry : list) {
            if (entry.listener != null) {
                entry.listener.onSuccess(list.get(0).file);
            }
        }
    }

    public final void notifyError(ArrayList<TaskEntry> list, int errorCode) {
        for (TaskEntry entry : list) {
            if (entry.listener != null) {
                UpdateRuntimeException e;
                // Error code 2 is the one DownloadTask sends when free space is short; code 1 and
                // any other value become DOWNLOAD_UNKNOWN. Each listener gets its own exception
                // object.
                if (errorCode == 2) {
                    e = new DiskFullException();
                } else {
                    e = new UpdateRuntimeException(UpdateErrorCode.DOWNLOAD_UNKNOWN);
                }
                entry.listener.onError(e);
            }
        }
    }

    /**
     * Only the first request for a URL starts a DownloadTask. Later requests join its list, and
     * data is written only to the first request's destFile, which every listener gets in
     * onSuccess.
     */
    @Override
    public void download(String url, File destFile, DownloadListener listener) {
        // Validation errors are thrown to the caller, and nothing is added to taskMap in that
        // case.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url不能为空");
        }
        if (TextUtils.isEmpty(url) || !DateUtils.isValidUrl(url)) {
            throw new IllegalArgumentException("url不合法");
        }
        if (destFile == null) {
            throw new IllegalArgumentException("file不能为null");
        }
        ArrayList<TaskEntry> taskList;
        // Lookup, insert and task start share one lock, so two callers racing on the same URL
        // cannot both start a task. A null listener is allowed, because the notify methods skip
        // it.
        synchronized (taskMap) {
            // 查找当前链接是否存在下载任务
            taskList = taskMap.get(url);
            if (taskList != null) {
                taskList.add(new TaskEntry(url, destFile, listener));
            } else {
                taskList = new ArrayList<>();
                taskMap.put(url, taskList);
                taskList.add(new TaskEntry(url, destFile, listener));
                DownloadTask task = new DownloadTask(url, destFile);
                executor.execute(task);
            }
        }
    }

    /**
     * Builds a call for the bytes from start to the end, plus whatever headers
     * DateUtils.addHeaders adds. For example, start 4096 gives the header bytes=4096-.
     */
    public final Call openRange(String url, long start) {
        Request.Builder b = new Request.Builder();
        b.url(url);
        String key = "RANGE";
        String rangeText = "bytes=" + start + "-";
        b.header(key, rangeText);
        DateUtils.addHeaders(b);
        Request request = b.build();
        return httpClient.newCall(request);
    }

    /**
     * Gets the size with a plain GET and closes the response without reading the body. It returns
     * 0 on an exception, a non-success status or a missing body. Otherwise it returns the body's
     * own value, which OkHttp gives as -1 when the length is unknown. Callers treat anything not
     * above 0 as a failed probe.
     */
    public final long getContentLength(String url) {
        Request.Builder b = new Request.Builder();
        b.url(url);
        Request request = b.build();
        Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    return body.contentLength();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return 0L;
    }

    public static class Config {

        public ExecutorService executor;

        // 默认的最大重试次数
        public int maxRetries = 2;

        // 默认的重试延迟时间
        public long retryDelay = 10000L;

        // 默认的重试延迟时间增长增量
        public long retryBackoff = 10000L;

    }

    /**
     * One waiting request; only its file and listener are kept, because the URL is already the map
     * key.
     */
    public static class TaskEntry {

        public File file;

        public DownloadListener listener;

        public TaskEntry(String url, File destFile, DownloadListener listener) {
            this.file = destFile;
            this.listener = listener;
        }

    }

    /**
     * Runs one URL's download on an executor thread and reports only through handler messages,
     * never to listeners directly. retryCount is shared by the length probe and the transfer loop.
     */
    public class DownloadTask implements Runnable {

        // 下载链接
        public String url;

        public File targetFile;

        // 重试次数
        public int retryCount;

        public DownloadTask(String url, File targetFile) {
            this.url = url;
            this.targetFile = targetFile;
        }

        @Override
        public void run() {
            // TYPE_START goes out before any network work, so listeners hear onStart even when the
            // first probe fails.
            Message msg = handler.obtainMessage();
            msg.what = TYPE_START;
            msg.obj = url;
            handler.sendMessage(msg);
            maxRetries = Math.max(0, maxRetries);
            long doneLen = 0;
            while (true) {
                // startPos is re-read on every pass, so bytes written by a failed attempt are kept
                // and the next request resumes after them.
                long startPos = (targetFile != null && targetFile.exists()) ? targetFile.length() : 0;
                // doneLen holds the server's total length. It is probed only until a positive
                // value is seen and then reused by later passes.
                if (doneLen <= 0) {
                    doneLen = getContentLength(url);
                    if (doneLen <= 0) {
                        if (this.retryCount < maxRetries) {
                            // The backoff is linear: with the defaults, the first retry waits
                            // 10000 ms and the second 20000 ms. After maxRetries failed probes the
                            // loop ends in error code 1.
                            long retryTime = retryDelay + retryBackoff * this.retryCount;
                            try {
                                Thread.sleep(retryTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            this.retryCount++;
                            Logger.debug("Tag.AppUpdater", "getContentLength retryCount=" + this.retryCount + ", delay=" + retryTime);
                            continue;
                        } else {
                            break;
                        }
                    } else {
                        // A successful probe clears the count, so the transfer gets its own retry
                        // budget.
                        this.retryCount = 0;
                    }
                }
                if (startPos == doneLen && doneLen != 0) {
                    // 前面已判断大小为0进行重试，所以这里大小为0时还没开始下载
                    sendFinish(OkHttpDownloader.this, url);
                    return;
                } else {
                    // A file longer than the server's length cannot be resumed, so it is deleted
                    // and fetched again from zero.
                    if (startPos > doneLen) {
                        // 本地文件比服务器内容长，重新下载
                        targetFile.delete();
                        startPos = 0;
                    }
                    final long rangeLen = doneLen - startPos;
                    // Free space must exceed the bytes still missing. For a 10,000,000-byte file
                    // with 4,000,000 bytes already on disk, more than 6,000,000 free bytes are
                    // needed. Too little space ends the task at once with code 2 and no retry.
                    boolean enough = DeviceUtils.getSdcardFreeSpace() > rangeLen;
                    if (!enough) {
                        msg = handler.obtainMessage();
                        msg.what = TYPE_ERROR;
                        msg.obj = url;
                        msg.arg1 = 2;
                        handler.sendMessage(msg);
                        return;
                    }
                }
                Call call = openRange(url, startPos);
                Response response = null;
                RandomAccessFile fileWriter = null;
                try {
                    response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        fileWriter = new RandomAccessFile(this.targetFile, "rw");
                        if (startPos > 0 && response.code() != 206) {
                            // 服务器未按范围返回时从头写入
                            startPos = 0;
                            fileWriter.setLength(0);
                        }
                        // Seeking to startPos makes writing continue right after the bytes kept on
                        // disk, or from zero after the truncation above.
                        fileWriter.seek(startPos);
                        // doneLen is passed on only for progress reports; a true result means the
                        // body stream reached its end.
                        boolean finish = transfer(startPos, (int) doneLen, response, fileWriter);
                        if (finish) {
                            // 成功下载
                            sendFinish(OkHttpDownloader.this, url);
                            return;
                        }
                    }
                } catch (IOException e) {
                    // Exceptions are printed and swallowed, so control falls through to the retry
                    // check below.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                    CommonUtils.closeQuietly(fileWriter);
                }
                // An unsuccessful status, a missing body or an exception all land here. transfer
                // resets retryCount whenever it reads data, so only consecutive attempts that read
                // nothing use up the budget.
                if (this.retryCount < maxRetries) {
                    long retryTime = retryDelay + retryBackoff * this.retryCount;
                    try {
                        Thread.sleep(retryTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    this.retryCount++;
                    Logger.debug("Tag.AppUpdater", "download retryCount=" + this.retryCount + ", delay=" + retryTime);
                } else {
                    break;
                }
            }
            // Reached only after retries run out, whether for the probe or the transfer; code 1
            // maps to DOWNLOAD_UNKNOWN.
            msg = handler.obtainMessage();
            msg.what = TYPE_ERROR;
            msg.obj = url;
            msg.arg1 = 1;
            handler.sendMessage(msg);
        }

        /**
         * Copies the body to the file in 4 KiB reads. It counts from startPos, so progress covers
         * the whole file and not just this response.
         */
        public final boolean transfer(long startPos, int doneLen, Response response, RandomAccessFile fileWriter) throws IOException {
            final String url = this.url;
            ResponseBody body = response.body();
            if (body == null) {
                return false;
            }
            BufferedSource source = body.source();
            byte[] buffer = new byte[1024 * 4];
            int length;
            // 当前下载长度
            long bufferLen = startPos;
            // 最后一次发送进度的时间
            long lastTime = System.currentTimeMillis();
            while ((length = source.read(buffer)) != -1) {
                // 读取到数据时将重试次数设置为0
                this.retryCount = 0;
                fileWriter.write(buffer, 0, length);
                bufferLen += length;
                long time = System.currentTimeMillis();
                // Progress is throttled to one message per interval of more than 1500 ms. A
                // transfer that ends sooner sends no progress at all. No final progress message is
                // sent, because completion is signalled by TYPE_FINISH.
                if (time - lastTime > 1500) {
                    Message msg = handler.obtainMessage();
                    msg.what = TYPE_PROGRESS;
                    msg.arg1 = doneLen;
                    msg.arg2 = (int) bufferLen;
                    msg.obj = url;
                    handler.sendMessage(msg);
                    lastTime = time;
                }
            }
            // End of stream counts as success; the bytes written are not compared with doneLen
            // here.
            return true;
        }

    }

}
