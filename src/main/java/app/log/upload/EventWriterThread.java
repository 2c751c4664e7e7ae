/*
 * Runs one background thread that drains queued events into a log file and uploads the archived
 * files. Producers offer EventRecord objects to queue; run writes each one as a "json%timestamp"
 * line, asks fileManager whether to rotate, and calls uploadPending when that reports a positive
 * count or when no event arrives within GatherConfig.flushIntervalMs. uploadPending prunes old
 * files, checks config.enabled and connectivity, then parses each archived file not listed in
 * LogBuffer.entries into an UploadBatch for scheduler. LogBuffer.entries is shared with
 * UploadTask, which removes a name when its upload attempt ends.
 */
package app.log.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.common.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 事件写入和上传线程
 */
public class EventWriterThread implements Runnable {

    public final LogDispatcher scheduler;
    public final Thread worker;
    public final LogFileManager fileManager;
    public final LogConfig config;
    public boolean running;
    /**
     * Number of events handed to scheduler since the last cleanup, not a count of confirmed
     * uploads.
     */
    public int uploadCount;
    /**
     * LinkedBlockingDeque with no capacity given is bounded only by Integer.MAX_VALUE, so
     * producers' offer calls do not block.
     */
    public final BlockingDeque<EventRecord> queue = new LinkedBlockingDeque<>();
    /**
     * Starts at 0, so the first uploadPending call always takes the interval cleanup branch.
     */
    public long lastUploadTime;

    public EventWriterThread(LogConfig config) {
        this.config = config;
        this.scheduler = new LogDispatcher(config);
        this.fileManager = new LogFileManager();
        // The thread starts inside the constructor; running is set before start, and Thread.start
        // makes that write visible to the loop.
        worker = new Thread(this);
        worker.setName("FileManager-Thread");
        running = true;
        worker.start();
    }


    public final void uploadPending() {
        long startTime = System.currentTimeMillis();
        long interval = config.uploadIntervalMillis;
        long diff = config.maxFileBytes;
        // Out-of-range intervals fall back to one day: 0 or 90,000,000 ms both become 86,400,000
        // ms.
        if(interval<=0 || interval>=24*60*60*1000){
            interval = 24*60*60*1000;
        }
        // The cap is compared with uploadCount, which counts events; for example a maxFileBytes of
        // 2,000,000 becomes 1,000,000.
        if(diff<=0 || diff>=1000000){
            diff = 1000000;
        }
        if (System.currentTimeMillis()-lastUploadTime> interval){
            // 按间隔清理缓存日志
            lastUploadTime = System.currentTimeMillis();
            uploadCount = 0;
            // Cleanup of the success directory, with the upload interval as the age argument.
            CommonUtils.deleteOldFiles(LogFileManager.getLogDir(), interval);
        }
        if (uploadCount > diff){
            // 超过上传行数上限时清理缓存日志
            lastUploadTime = System.currentTimeMillis();
            uploadCount = 0;
            // After more events than the cap have been dispatched, cleanup runs with a 600,000 ms
            // (ten minute) age argument instead.
            CommonUtils.deleteOldFiles(LogFileManager.getLogDir(), 10*60*1000);
        }

        // 仅在允许上报且有网络连接时上传
        boolean isHttpsSafe = false;
        if (config.enabled) {
            // Requires AppContext.INSTANCE.init to have run first; otherwise this throws, and the
            // exception is caught in run.
            ConnectivityManager cm = (ConnectivityManager) AppContext.INSTANCE.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                boolean isConnected = false;
                NetworkInfo infoArr[] = cm.getAllNetworkInfo();
                if (infoArr != null) {
                    for (int i = 0; i < infoArr.length; i++) {
                        // Any one network in the CONNECTED state is enough to allow the upload.
                        if (infoArr[i].getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
                isHttpsSafe = isConnected;
            }
        }
        if (!isHttpsSafe) {
            if (CommonUtils.debugEnabled) {
                Log.e("DebugLog", String.format("\u7981\u6b62\u4e0a\u62a5", new Object[0]));
            }
            return;
        }

        // 打开文件列表
        fileManager.ensureFile();
        File[] files = fileManager.file.archiveDir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read.
        if (files == null || files.length <= 0) {
            return;
        }

        Iterator<File> it = (Arrays.asList(files)).iterator();
        while (it.hasNext()) {
            File next = it.next();
            // Empty files hold no events, so they are deleted rather than uploaded.
            if(next.length() == 0){
                next.delete();
                continue;
            }
            String fileName = next.getName();
            // Names in LogBuffer.entries are already handed to an upload, so skipping them keeps a
            // file from being sent twice at once.
            if (!LogBuffer.entries.contains(fileName)) {
                final long t1 = System.currentTimeMillis();
                List<EventRecord> events  = new ArrayList<>();
                FileInputStream inputStream = null;
                InputStreamReader inputStreamReader = null;
                BufferedReader reader = null;
                try {
                    inputStream = new FileInputStream(next);
                    inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                    reader = new BufferedReader(inputStreamReader);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Parses the lines written in run; readLine strips the trailing CRLF. A
                        // line whose JSON itself contains '%' splits into more than two parts and
                        // is dropped.
                        String arr[] = line.split("%");
                        if(arr != null && arr.length==2){
                            events.add(new EventRecord(arr[0], Long.parseLong(arr[1])));
                        }
                    }
                } catch (Exception e) {
                    // A bad timestamp ends reading this file, but the events already parsed still
                    // go into the batch below.
                    e.printStackTrace();
                } finally {
                    CommonUtils.closeIgnoringIo(reader);
                    CommonUtils.closeIgnoringIo(inputStreamReader);
                    CommonUtils.closeIgnoringIo(inputStream);
                }
                // A batch is built even with no events; UploadTask then deletes the file instead
                // of uploading it.
                UploadBatch batch = new UploadBatch(events, next);
                fileName = batch.file.getName();
                // The name is registered before dispatch, so a later pass skips it while the
                // upload is running.
                LogBuffer.entries.add(fileName);
                scheduler.dispatch(batch);
                uploadCount = uploadCount + batch.events.size();
                // Stops once five or more files are in flight, counting those left from earlier
                // passes.
                if (5 - LogBuffer.entries.size() <= 0) {
                    // 超过最大并发数, 退出循环
                    break;
                }
            }
        }
    }

    // 定时刷盘和上传线程
    @Override
    public void run() {

        // 初始化日志文件
        fileManager.ensureFile();

        while (running) {
            try {
                // 从等待队列里获取消息
                EventRecord message = queue.poll(GatherConfig.flushIntervalMs, TimeUnit.MILLISECONDS);
                // poll waits up to GatherConfig.flushIntervalMs (60,000 ms by default); null means
                // no event arrived in that window.
                if (message == null) {
                    // 空闲时归档并上传
                    fileManager.ensureFile();
                    // On idle, the current file is rotated whatever its size, then an upload pass
                    // runs.
                    fileManager.file.rotateFiles();
                    uploadPending();
                } else {
                    long now = System.currentTimeMillis();
                    int newPending = fileManager.flushIfNeeded();
                    // Only the first call's result decides whether an upload pass follows this
                    // write.
                    fileManager.flushIfNeeded();

                    // 写入日志文件
                    String msg = message.json + "%" + message.timestamp + "\r\n";
                    // The line format must match the split on '%' in uploadPending.
                    fileManager.file.writeLine(msg);

                    // 有新的批次需要处理
                    if (newPending > 0) {
                        uploadPending();
                    }
                }
            } catch (final Exception e) {
                // Any exception is logged and the loop continues, so one bad event does not stop
                // the thread.
                e.printStackTrace();
            }
        }
    }
}
