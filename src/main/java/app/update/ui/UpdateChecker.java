/*
 * Marker type for version checkers; AppUpdater casts it to VersionChecker.
 */
package app.update.ui;

public interface UpdateChecker {
}
