/*
 * Owns the lazily created LogFileWriter and decides when to rotate it: when the file passes
 * 819,200 bytes, reaches 3,000 lines, or goes longer than GatherConfig.flushIntervalMs since the
 * last rotation made here. It also resolves the success directory used for cleanup.
 */
package app.log.upload;

import java.io.File;

/**
 * 日志文件管理
 */
public class LogFileManager {

    public LogFileWriter file;
    public long lastFlushTime = System.currentTimeMillis(); // 上次刷盘时间
    /**
     * Static, so every instance shares one directory, resolved on first use.
     */
    public static File logDir = null;

    public static File getLogDir() {
        if (logDir == null) {
            // A relative path, resolved against the process working directory.
            logDir = new File(GatherConfig.successDir);
        }
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }

    // 初始化输出流
    public final void ensureFile() {
        if (file == null) {
            file = new LogFileWriter();
            // A new writer is rotated at once, before any line is written.
            file.rotateFiles();
        }
    }

    // 超出阈值时归档当前文件
    public int flushIfNeeded() {
        boolean needFlush = false;
        ensureFile();
        // 文件大小
        if (file.currentFile != null) {
            // The size is re-read from disk on each call, so what the writer has already written
            // is counted.
            file.sizeBytes = file.currentFile.length();
        }
        if (file.sizeBytes > 819200L) {
            needFlush = true;
        } else if (file.lineCount >= 3000) {
            needFlush = true;
        } else if (System.currentTimeMillis() - lastFlushTime > GatherConfig.flushIntervalMs) {
            needFlush = true;
        }

        // 超出阈值，文件归档
        if (needFlush) {
            // Only rotations made here reset the timer; the idle rotation in EventWriterThread.run
            // does not.
            lastFlushTime = System.currentTimeMillis();
            return file.rotateFiles();
        }
        return 0;
    }
}
