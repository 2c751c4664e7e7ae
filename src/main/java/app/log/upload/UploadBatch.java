/*
 * Pairs the events parsed from one archived file with that file, so it can be deleted after a
 * successful upload.
 */
package app.log.upload;

import java.io.File;
import java.util.List;

/**
 * 单次发送数据
 */
public class UploadBatch {

    public List<EventRecord> events;
    public File file; // 打包的文件

    public UploadBatch(List<EventRecord> events, File file) {
        this.events = events;
        this.file = file;
    }
}
