package app.callback;

import app.http.engine.HttpTask;

/**
 * A context that wants to hear of each HttpTask created with it.
 */
public interface ResultConsumer {
    void onResult(HttpTask task);
}
