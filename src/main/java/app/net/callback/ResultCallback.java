/*
 * Typed result callback; onError still receives the response alongside error type, message and
 * code.
 */
package app.net.callback;

import com.sf.baselib.http.request.RequestErrorType;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T resp);
    public abstract void onError(T resp, RequestErrorType error, String errorMsg, int code);
}
