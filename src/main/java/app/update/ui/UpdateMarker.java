/*
 * Marker type with no methods; VersionChecker casts it to AppUpdater.
 */
package app.update.ui;

public interface UpdateMarker {
}
