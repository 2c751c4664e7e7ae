package app.update.ui;

/**
 * Empty interface; it declares no methods for implementers to provide.
 */
public interface UpdateCallback {
}
