/*
 * Channel-id listener that keeps a TcpTaskManager reference but does nothing when onEvent fires.
 */
package app.tcp.push;

import app.tcp.push.ChannelIdRequest;

public class TaskManagerCallback implements ChannelIdRequest.ChannelIdListener {
    public final TcpTaskManager taskManager;

    public TaskManagerCallback(TcpTaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public void onEvent() {
    }
}
