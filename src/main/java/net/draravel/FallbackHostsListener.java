package net.draravel;

/**
 * 类介绍：域名和ip 回调监听
 */
public interface FallbackHostsListener {
}
