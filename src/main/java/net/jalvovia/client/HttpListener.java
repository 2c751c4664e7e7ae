/*
 * Result callbacks; when onSuccess returns true, HttpTask may cache the response.
 */
package net.jalvovia.client;

public interface HttpListener {
    public boolean onSuccess(int requestCode, String response);

    public void onFailure(int requestCode, int errorCode, String message);
}
