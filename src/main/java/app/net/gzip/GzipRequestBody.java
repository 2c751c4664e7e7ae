/*
 * Wraps another request body and streams it through an Okio GzipSink. Whatever the inner body
 * writes reaches the target sink gzip-compressed, and the content type passes through unchanged.
 */
package app.net.gzip;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipRequestBody extends RequestBody {

    public final RequestBody body;

    public GzipRequestBody(GzipInterceptor gzipInterceptor, RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // -1 tells OkHttp the length is unknown, because the compressed size is only known after
        // writing.
        return -1;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // The close() at the end is required: it flushes the buffer and makes GzipSink finish the
        // deflate stream and write the gzip trailer. It also closes bufferedSink itself.
        GzipSink gzipSink = new GzipSink(bufferedSink);
        //把bufferedSink按照GZIP的进行压缩，写入到gzipSink这个里面——写入的时候已经压缩了
        BufferedSink gzipOut = Okio.buffer(gzipSink);
        //把构造出来的gzipOut缓存，写入到body对应的buffer中——即写的时候写到GZIP的缓存压缩包
        body.writeTo(gzipOut);
        //关闭时把缓存写入到gzipSink中
        gzipOut.close();
    }
}
