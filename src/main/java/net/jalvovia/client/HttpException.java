/*
 * Checked exception that carries a numeric errorCode; HttpTask.toErrorCode reads the code back and
 * maps any other exception to 8.
 */
package net.jalvovia.client;

public class HttpException extends Exception {
    public int errorCode;
    public HttpException(int errorCode,String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public HttpException(int errorCode,String message,Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
