package app.net.exception;

/**
 * 对象存储错误码
 */
public enum OssErrorCode {
    URL_ERROR(1001, "对象存储地址错误 ");

    public final int code;
    public final String message;

    OssErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
