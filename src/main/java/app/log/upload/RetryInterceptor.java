package app.log.upload;

import app.common.CommonUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RetryInterceptor implements Interceptor {

    /**
     * This field is not used for counting; each call to intercept keeps its own retry count,
     * so every request gets its own budget of maxRetries.
     */
    public int retryCount = 0;
    public int maxRetries = 0;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;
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
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
