/*
 * Uploads one UploadBatch on whatever thread runs it: formats the events with PayloadBuilder,
 * posts them with HttpUploader, and deletes the source file on success. Whenever the file name
 * could be read, it is removed from LogBuffer.entries at the end, so a file left on disk is picked
 * up again by a later uploadPending pass.
 */
package app.log.upload;

import app.common.CommonUtils;

/**
 * 上传任务
 */
public class UploadTask implements Runnable {

    public final PayloadFormatter formatter;
    public final LogSink uploader;
    public final UploadBatch batch;

    public UploadTask(PayloadFormatter formatter, LogSink uploader, UploadBatch batch) {
        this.batch = batch;
        this.uploader = uploader;
        this.formatter = formatter;
    }

    @Override
    public void run() {
        String fileName = null;
        try {
            fileName = batch.file.getName();
            final long t1 = System.currentTimeMillis();

            // A batch with no parsable events has nothing to send, so its file is deleted without
            // a request.
            if (batch.events.isEmpty()) {
                batch.file.delete();
                LogBuffer.entries.remove(fileName);
                return;
            }

            // The casts need formatter and uploader to be exactly these concrete types; any other
            // implementation throws ClassCastException, which is caught below.
            final String payload = ((ReportInterceptor.PayloadBuilder) formatter).format(batch.events);
            final boolean success = ((HttpUploader) uploader).upload(payload);

            // On failure the file stays on disk and its name is released, so a later pass retries
            // it.
            if (!success) {
                CommonUtils.logDebug("HttpTask.run upload file=" + batch.file.getName() + " fail", new Object[0]);
                LogBuffer.entries.remove(fileName);
                return;
            }

            CommonUtils.logDebug("HttpTask.run upload file=" + batch.file.getName() + " success", new Object[0]);
            boolean delete = batch.file.delete();
            if (delete) {
                // 上传成功后删除文件
                CommonUtils.logDebug("HttpTask.run delete file=" + batch.file.getName() + " success", new Object[0]);
                LogBuffer.entries.remove(fileName);
            } else {
                // The name is still removed in finally, so a file that could not be deleted is
                // uploaded again later.
                CommonUtils.logDebug("HttpTask.run delete file=" + batch.file.getName() + " fail", new Object[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileName != null) {
                LogBuffer.entries.remove(fileName);
            }
        }
    }
}
