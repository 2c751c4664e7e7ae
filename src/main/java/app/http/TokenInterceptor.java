/*
 * Passes each request through unchanged and inspects the response cookies. Only when a response
 * carries Set-Cookie headers and its request URL contains "login" does it split those headers on
 * ';' into de-duplicated parts. It then stores the text after the first '=' of a part containing
 * "_TOKEN_KEY_" in SpUtils under "token". For example, a part "A_TOKEN_KEY_=abc" saves "abc".
 */
package app.http;

import android.content.Context;

import app.common.SpUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TokenInterceptor implements Interceptor {

    public TokenInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        // The token is read from the response, so the request must go through the rest of the
        // chain first.
        Response response = interceptorChain.proceed(request);

        // 这里获取请求返回的cookie
        if (!response.headers().values("set-cookie").isEmpty()) {
            final List<String> cookies = response.headers().values("set-cookie");
            // 保存到本地
            if (request.url().toString().contains("login")) {
                Set<String> mTokens = new HashSet<>();
                for (String item : cookies) {
                    String[] values = item.split(";");
                    // Split parts keep any leading space, such as " Path=/"; the HashSet only
                    // removes exact duplicates across all cookie headers.
                    for (String value : values) {
                        if (!mTokens.contains(value)){
                            mTokens.add(value);
                        }
                    }
                }

                // HashSet iteration order is unspecified, so when several parts contain the
                // marker, which one gets saved is not fixed; the loop stops at the first one it
                // meets.
                for (String str : mTokens){
                    if (str.contains("_TOKEN_KEY_")){
                        String token = str.substring(str.indexOf("=")+1);
                        SpUtils.putString("token", token);
                        break;
                    }
                }
            }
        }

        return response;
    }
}
