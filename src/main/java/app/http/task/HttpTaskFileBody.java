/*
 * Streams a file, or a byte range of it, as an OkHttp request body. Its HttpTaskFilePart picks the
 * mode. A negative startOffset or an endOffset of zero or less sends the whole file. Anything else
 * sends endOffset minus startOffset bytes, starting at startOffset. contentLength and writeTo
 * apply the same test, so the reported length matches what is written unless the file ends early.
 */
package app.http.task;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.io.RandomAccessFile;

/** 文件包
 *
 */
public class HttpTaskFileBody extends RequestBody {

    /**
     * 文件Part
     */
    public final HttpTaskFilePart part;

    public HttpTaskFileBody(final HttpTaskFilePart part) {
        this.part = part;
    }

    /**
     * 内容类型，这里默认为空，后期好在添加
     */
    @Override
    public MediaType contentType() {
        // A null type means OkHttp sends no Content-Type for this body.
        return null;
    }

    /**
     * 内容长度，分段时为区间长度
     */
    @Override
    public long contentLength() {
        // With startOffset 1000 and endOffset 3048 the range branch returns 2048, so endOffset is
        // treated as exclusive.
        if (part.startOffset < 0 || part.endOffset <= 0) {   //普通文件
            return part.file.length();
        }
        //文件流
        return part.endOffset - part.startOffset;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 普通文件
        //part.startOffset小于0或者part.endOffset不大于0时整体写入文件
        if (part.startOffset < 0 || part.endOffset <= 0) {
            Source source = null;
            try {
                //一般的文件

                source = Okio.source(part.file);
                sink.writeAll(source);
            } finally {
                Util.closeQuietly(source);
            }
            return;
        }

        //文件流，分段上传
        RandomAccessFile rStream = null;
        try {
            rStream = new RandomAccessFile(part.file, "r");
            // Seeks to startOffset so reading begins at the start of the range.
            rStream.seek(part.startOffset);
            long partLength = contentLength();
            byte[] buffer = new byte[2048];
            // This is the size of the next read: the buffer size, or the bytes left when fewer.
            int beyond = partLength > buffer.length ? buffer.length : (int) partLength;
            // Reads at most 2048 bytes per pass, so a 5000-byte range takes 2048, 2048, then 904.
            // If the file ends first, read returns -1 and fewer bytes than contentLength are
            // written.
            while (partLength > 0) {
                int count = rStream.read(buffer, 0, beyond);
                if (count == -1) {
                    break;
                }
                sink.write(buffer, 0, count);
                partLength -= count;
                beyond = partLength > buffer.length ? buffer.length : (int) partLength;
            }
        } finally {
            Util.closeQuietly(rStream);
        }
    }
}
