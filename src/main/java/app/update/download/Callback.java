/*
 * Declares a single onDone hook that takes no arguments and returns no result.
 */
package app.update.download;

public interface Callback {

    void onDone();

}
