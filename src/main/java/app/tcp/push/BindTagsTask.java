/*
 * Task that passes tag to delAlias on the connection manager and returns true, or logs and returns
 * false if the call throws.
 */
package app.tcp.push;

import com.tencent.mars.xlog.SfLog;

public class BindTagsTask extends BaseTask {
	public String tag;

	@Override
	public boolean doTask() {
		try{
			connManager.delAlias(tag);
			return true;
		}catch (Exception e) {
			SfLog.d("ClientBindTagsTask", "doTask: -----------failed e = " + e.getMessage());
		}
		return false;
	}
}
