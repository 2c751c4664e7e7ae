/*
 * An interface with no members, usable only as a type marker.
 */
package app.tcp.push;

public interface PushMarker {
}
