/*
 * Failure categories carried by HttpException; ERROR_CANCEL marks cooperative cancellation rather
 * than a request failure.
 */
package app.http.engine;

public enum HttpErrorType {
    ERROR_CANCEL,
    ERROR_MALFORMEDURL,
    ERROR_CONNECT,
    ERROR_RESPONSE,
    ERROR_SERVER,
    ERROR_UPLOAD,
    ERROR_UNKNOWN_RESPONSE,
    ERROR_DOWNLOAD,
    ERROR_UNKNOWN
}
