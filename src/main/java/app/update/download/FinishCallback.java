/*
 * Declares a no-argument onDone hook; WakeLockReleaser wraps one so it can release a wake lock
 * first.
 */
package app.update.download;

public interface FinishCallback {

    void onDone();

}
