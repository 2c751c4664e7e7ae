/*
 * Gzip-compresses outgoing request bodies. The body is wrapped in a GzipRequestBody and written
 * once into a Buffer to learn its compressed size. It is then swapped for a CompressedRequestBody
 * over that Buffer, and a Content-Encoding: gzip header is added.
 */
package app.net.gzip;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class GzipInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //原请求
        Request originRequest = chain.request();

        //没有请求体，或已经指定了编码，直接放行
        RequestBody body = originRequest.body();
        // Requests with no body pass through untouched. So do requests that already name an
        // encoding, which would otherwise be compressed twice.
        if (body == null || originRequest.header("Content-Encoding") != null) {
            return chain.proceed(originRequest);
        }

        //给originRequest添加一个Header，这个Header就是"Content-Encoding","gzip"
        Request.Builder builder = originRequest.newBuilder();
        builder.header("Content-Encoding", "gzip");
        RequestBody gzipBody = gzip(body);
        //先压缩到缓冲区，以便得到压缩后的长度
        Buffer buffer = new Buffer();
        // GzipRequestBody reports length -1, so compressing into memory first is what gives the
        // final body a known length.
        gzipBody.writeTo(buffer);
        // The original method is kept and only the body is replaced; the new header goes on the
        // same builder.
        builder.method(originRequest.method(), new CompressedRequestBody(this, gzipBody, buffer));
        Request compressedRequest = builder.build();
        return chain.proceed(compressedRequest);
    }

    //用gzip包装请求体
    private RequestBody gzip(final RequestBody body) {
        //本质无非就是用Okio装饰
        return new GzipRequestBody(this, body);//这里才是真正的压缩逻辑
    }
}
