/*
 * A confirm request whose message ids are exactly the array given at construction; the task
 * manager argument is not kept.
 */
package app.tcp.push;

import app.tcp.push.PushConfirmRequest;

public class DataSyncTask extends PushConfirmRequest {
    public final String[] pendingIds;

    public DataSyncTask(TcpTaskManager taskManager, String[] dataSyn) {
        this.pendingIds = dataSyn;
    }

    @Override
    public String[] getMessageIds() {
        return pendingIds;
    }
}
