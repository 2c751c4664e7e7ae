/*
 * Receives the outcome of HttpClient.request on the main thread.
 */
package app.updater.net;

public interface TextCallback {

    void onSuccess(String response);

    void onFailure(Exception e);

}
