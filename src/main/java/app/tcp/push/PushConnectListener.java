/*
 * Empty interface used as the listener type a TcpTaskManager receives at construction.
 */
package app.tcp.push;

public interface PushConnectListener {
}
