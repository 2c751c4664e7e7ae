/*
 * Serves a gzip-compressed request body from an in-memory Buffer. OkHttp gets the exact compressed
 * size as the content length, and the wrapped body's content type.
 */
package app.net.gzip;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

public class CompressedRequestBody extends RequestBody {

    public final Buffer buffer;
    public final RequestBody body;

    public CompressedRequestBody(GzipInterceptor gzipInterceptor, RequestBody body, Buffer buffer) {
        this.body = body;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        Log.d("Okhttp", "upload length=" + buffer.size());
        // The size counts the compressed bytes held in the buffer, not the original body.
        return buffer.size();
    }

    @Override
    public void writeTo(BufferedSink buffer) throws IOException {
        // snapshot() copies the buffered bytes without consuming them, so every call writes the
        // full compressed body again, including a repeated write.
        buffer.write(this.buffer.snapshot());
    }
}
