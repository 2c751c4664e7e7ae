/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.net.callback;

public interface ResponseListener {
}
