/*
 * An OkHttp interceptor that copies each outgoing request, adds fixed headers and passes the copy
 * on. The saved token is sent only when it is not empty. eId and appVersion come from DateUtils,
 * and the phone model and OS release fall back to "UNKNOWN" when Build leaves them null.
 */
package app.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.SpUtils;

import java.io.IOException;

import app.util.DateUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

  public HeaderInterceptor(Context context) {
  }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The token is read again on every request, so a newly saved login applies to the next
        // call without rebuilding the client.
        final String token = SpUtils.getString("token", "");
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();


        if (!TextUtils.isEmpty(token)) {
            // header() replaces any existing token value. addHeader below appends instead, so a
            // request that already carries User-Agent ends up with two values.
            builder.header("token",token);
        }

        String eId = DateUtils.getEid();
        builder.addHeader("eId",eId);
        builder.addHeader("User-Agent","android");
        String appVersion = DateUtils.getAppVersion();
        builder.addHeader("appVersion",appVersion);
        String model = Build.MODEL;
        String phoneModel = model != null ? model : "UNKNOWN";
        builder.addHeader("phoneModel",phoneModel);
        String release = Build.VERSION.RELEASE;
        String osVersion = release != null ? release : "UNKNOWN";
        builder.addHeader("osVersion",osVersion);

        Request request = builder.build();
        return chain.proceed(request);

    }
}
