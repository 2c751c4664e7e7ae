package app.log.upload;

import app.common.CommonUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RetryInterceptor implements Interceptor {

    /**
     * This counter lives on the instance and is never reset, so every request through this
     * interceptor shares one budget of maxRetries.
     */
    public int retryCount = 0;
    public int maxRetries = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only unsuccessful responses are retried, one second apart. With maxRetries 3 that is at
        // most 4 calls to proceed.
        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
                CommonUtils.logError(e.getMessage(), new Object[0]);
            }
            CommonUtils.logDebug("uploadLog","重试"+request.url()+"; 次数："+retryCount);
            response = chain.proceed(request);
        }
        return response;
    }
}
