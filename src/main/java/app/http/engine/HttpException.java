/*
 * Checked exception pairing a message and optional cause with an HttpErrorType, which runTask
 * reads to choose between cancel, network and generic handling.
 */
package app.http.engine;

public class HttpException extends Exception {
    public HttpErrorType errorType;

    public HttpException(HttpErrorType errorType, String msg) {
        super(msg);
        this.errorType = errorType;
    }

    public HttpException(HttpErrorType errorType, String msg, Throwable th) {
        super(msg, th);
        this.errorType = errorType;
    }
}
