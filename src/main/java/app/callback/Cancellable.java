package app.callback;

/**
 * Something that can be stopped before it ends (an HttpTask).
 */
public interface Cancellable {
    void cancel();
}
