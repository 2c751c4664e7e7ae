/*
 * Task that disconnects the connection manager and returns true, or logs and returns false if
 * disconnect throws.
 */
package app.tcp.push;

import com.tencent.mars.xlog.SfLog;

public class StopPushTask extends BaseTask {
	@Override
	public boolean doTask() {
		try{
			connManager.disconnect();
			return true;
		}catch (Exception e) {
			SfLog.d("ClientStopPushTask", "doTask: -----------failed e = "+ e.getMessage());
		}
		return false;
	}
}
