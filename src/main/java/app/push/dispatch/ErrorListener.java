package app.push.dispatch;

/**
 * 错误监听
 */
public interface ErrorListener {
    /**
     * error发送的错误
     *
     * @param errcode 错误码
     * @param errmsg  错误信息
     */
    void onError(int errcode, String errmsg);
}
