/*
 * Request methods; buildRequest attaches a body only for METHOD_POST and sends every other value
 * as a plain GET.
 */
package app.http.engine;

public enum RequestMethod {
    METHOD_GET,
    METHOD_POST,
    HttpMethod;
}
