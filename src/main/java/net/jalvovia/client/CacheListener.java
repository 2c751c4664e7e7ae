/*
 * HttpListener variant; HttpTask passes cached responses only to listeners of this type.
 */
package net.jalvovia.client;

public interface CacheListener extends HttpListener {
    public void onCacheSuccess(int requestCode, String response);
}
