/*
 * Checked exception for HTTP failures, built either from a status code and message folded into one
 * text or around another cause.
 */
package app.net.exception;

/**
 * http异常
 */
public class HttpException extends Exception {
    public static final long serialVersionUID = -1326807600935393549L;

    public HttpException(int statusCode, String msg) {
        super("http error statusCode=" + statusCode + ",msg=" + msg);
    }

    public HttpException(Throwable tx) {
        super(tx);
    }

}
