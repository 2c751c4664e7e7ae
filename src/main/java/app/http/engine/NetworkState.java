/*
 * Connection states passed to the state listener; runTask reports STATE_DISCONNECT after closing a
 * response.
 */
package app.http.engine;

public enum NetworkState {
    STATE_CONNECTING,
    STATE_CONNECTED,
    STATE_DISCONNECT,
    STATE_UNKNOWN,
    NetState
}
