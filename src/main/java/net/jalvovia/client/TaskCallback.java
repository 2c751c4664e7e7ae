/*
 * Engine-side task events; HttpTask's innerCallback implements them, and HttpManager forwards each
 * engine event to the task's listener.
 */
package net.jalvovia.client;

import app.http.engine.HttpErrorType;
import app.http.engine.HttpTask;

public interface TaskCallback {

    void onTaskStart(HttpTask task);

    void onTaskFailure(HttpTask task, HttpErrorType error, String message);

    void onTaskFinish(HttpTask task);

    void onTaskData(HttpTask task, byte[] data, int length);

}
