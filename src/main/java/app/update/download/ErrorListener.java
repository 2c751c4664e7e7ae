/*
 * Declares one callback that receives an UpdateRuntimeException; MainThreadErrorListener wraps it
 * for main-thread delivery.
 */
package app.update.download;

import app.update.error.UpdateRuntimeException;

public interface ErrorListener {

    void onError(UpdateRuntimeException e);

}
