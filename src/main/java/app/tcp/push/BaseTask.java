/*
 * Base for push tasks: constructing one adds it to the service wrapper's shared task list, and
 * each subclass acts on connManager in doTask.
 */
package app.tcp.push;

import app.common.CommonUtils;
import app.network.tcp.ConnManager;
import app.push.dispatch.TcpServiceWrapper;

public abstract class BaseTask implements ClientTask {
	public ConnManager connManager;
	
    public BaseTask(){
        TcpServiceWrapper mClientService = TcpServiceWrapper.getInstance(CommonUtils.context);
        mClientService.tasks.add(this);
        // hand the current connection manager to every registered task
        for (ClientTask task : mClientService.tasks) {
            if(task!=null){
            	// Skipped while pushService is null, which leaves connManager unset until a later
            	// task's constructor runs this loop again.
            	if(TcpServiceWrapper.pushService!=null)
            		((BaseTask) task).connManager = TcpServiceWrapper.pushService;
            }
        }	}
    
    public abstract boolean doTask();
}
