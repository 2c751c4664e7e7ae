/*
 * Applies a LogConfig to shared GatherConfig state before creating the event writer thread. A
 * non-null baseUrl places the upload, event and success directories under baseUrl/gather. A
 * non-zero timeoutMillis replaces GatherConfig.flushIntervalMs.
 */
package app.log.upload;

public class UploadConfigurator {

    public final EventWriterThread uploader;

    public UploadConfigurator(LogConfig config) {
        if (config.baseUrl != null) {
            //上传文件路径
            GatherConfig.uploadDir = config.baseUrl + "/gather/upload";
            //事件记录路径
            GatherConfig.eventDir = config.baseUrl + "/gather/event";
            //上传成功路径
            GatherConfig.successDir = config.baseUrl + "/gather/success";
        }
        //间隔时间，上传时间
        int timeout = config.timeoutMillis;
        if (timeout != 0) {
            GatherConfig.flushIntervalMs = timeout;
        }

        //日志线程
        this.uploader = new EventWriterThread(config);
    }
}
