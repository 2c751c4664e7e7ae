/*
 * Appends log lines to a UUID-named CSV file in a pending directory and, on rotation, moves every
 * pending file into an archive directory. rotateFiles must run before writeLine can succeed,
 * because writer starts null and only rotateFiles opens it. The three stream fields form one
 * chain: a file stream under a UTF-8 writer under a buffered writer. closeWriters tears that chain
 * down, and lineCount and sizeBytes are reset on each rotation.
 */
package app.log.upload;

import app.common.CommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.UUID;

/**
 * 日志文件写入器
 */
public class LogFileWriter {

    public FileOutputStream fileStream;
    public File currentFile;
    public int lineCount;
    public OutputStreamWriter streamWriter;
    public BufferedWriter writer = null;
    public File pendingDir;
    public File archiveDir;
    public long sizeBytes;

    /**
     * 写入单行日志
     */
    public boolean writeLine(String line) {
        // Returns false until rotateFiles has opened a file, and again once a write failure has
        // closed the streams.
        if (writer == null) {
            return false;
        }
        try {
            // The line is written as given, with no separator added, and flushed at once so it
            // reaches the file before returning.
            writer.write(line);
            writer.flush();
            lineCount++;
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write the streams are closed; once writer is null, later calls return
            // false until rotateFiles opens a new file.
            closeWriters();
            return false;
        }
        return true;
    }

    /**
     * 切换日志文件
     *
     * @return 处理的旧事件文件数量
     */
    public int rotateFiles() {
        // An existing but empty current file with an open writer is kept and nothing is archived.
        // The open writer stays in place and keeps appending to it.
        if (currentFile != null && writer != null && currentFile.length() <= 0L) {
            lineCount = 0;
            sizeBytes = 0;
            return 0;
        }

        // Missing directories fall back to the GatherConfig paths, which UploadConfigurator sets
        // when a baseUrl is configured.
        if (pendingDir == null) {
            pendingDir = new File(GatherConfig.eventDir);
        }
        if (archiveDir == null) {
            archiveDir = new File(GatherConfig.uploadDir);
        }
        if (!pendingDir.exists()) {
            pendingDir.mkdirs();
        }
        if (!archiveDir.exists()) {
            archiveDir.mkdirs();
        }

        int archivedCount = 0;
        // The current file lies in pendingDir, so its streams are closed first and it is then
        // moved along with the other pending files below.
        closeWriters();
        // Reached with a non-null writer only when closeWriters could not close it.
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 处理已有的事件文件
        File[] files = pendingDir.listFiles();
        if((files != null ? files.length : 0) > 0) {
            for(File eventFile : files) {
                File archiveFile = new File(archiveDir, eventFile.getName());
                // Counted before the copy, so the return value includes files whose copy failed.
                archivedCount++;

                FileChannel outChannel = null;
                FileInputStream inStream = null;
                FileOutputStream outStream = null;
                FileChannel inChannel = null;
                boolean success = false;

                try {
                    inStream = new FileInputStream(eventFile);
                    // Opening the output stream truncates any archive file of the same name, and
                    // transferFrom then copies the whole source starting at position 0.
                    outStream = new FileOutputStream(archiveFile);
                    inChannel = inStream.getChannel();
                    outChannel = outStream.getChannel();
                    outChannel.transferFrom(inChannel, 0L, inChannel.size());
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    CommonUtils.closeIgnoringIo(inChannel);
                    CommonUtils.closeIgnoringIo(outChannel);
                    CommonUtils.closeIgnoringIo(inStream);
                    CommonUtils.closeIgnoringIo(outStream);
                }

                // The source is deleted only after a copy that threw nothing; a failed file stays
                // pending and is tried again on the next rotation.
                if (success) {
                    eventFile.delete();
                }
            }
        }

        // 创建新的事件文件
        closeWriters();
        // The name is a random UUID with its dashes removed (32 hex characters) plus .csv.
        currentFile = new File(pendingDir, UUID.randomUUID().toString().replaceAll("-", "") + ".csv");
        try {
            fileStream = new FileOutputStream(currentFile);
            streamWriter = new OutputStreamWriter(fileStream, "UTF-8");
            writer = new BufferedWriter(streamWriter);
        } catch(IOException e) {
            // If opening fails, the partial chain is closed, leaving writer null so writeLine
            // returns false.
            e.printStackTrace();
            closeWriters();
        }

        lineCount = 0;
        sizeBytes = 0;
        return archivedCount;
    }

    /**
     * 关闭所有流
     */
    public void closeWriters() {
        // Closes the outermost stream first so buffered characters flush through to the file
        // before the byte stream closes. Each field is cleared only if its close succeeded.
        if(writer != null) {
            try {
                writer.flush();
                writer.close();
                writer = null;
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        if(streamWriter != null) {
            try {
                streamWriter.close();
                streamWriter = null;
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        if(fileStream != null) {
            try {
                fileStream.close();
                fileStream = null;
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }
}
