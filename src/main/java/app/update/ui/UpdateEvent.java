/*
 * Marker type for update events that declares no methods.
 */
package app.update.ui;

public interface UpdateEvent {
}
