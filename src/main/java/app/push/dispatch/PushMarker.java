package app.push.dispatch;

/**
 * Marker interface.
 */
public interface PushMarker {
}
