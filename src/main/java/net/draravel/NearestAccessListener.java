/*
 * Receives the result of the nearest-access request: a host on success, or a message and code on
 * failure.
 */
package net.draravel;

/**
 * 类介绍：NearestAccessHost 获取回调
 */
public interface NearestAccessListener {
    void onSuccess(String nearestOnlineHost);
    void onFailure(String errorMsg, int errorCode);
}
