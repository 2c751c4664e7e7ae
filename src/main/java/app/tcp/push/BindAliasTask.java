/*
 * Task that adds alias through the connection manager and returns true, or logs and returns false
 * if the call throws.
 */
package app.tcp.push;

import com.tencent.mars.xlog.SfLog;

public class BindAliasTask extends BaseTask {
	public String alias;
	
	@Override
	public boolean doTask() {
		try{
			connManager.addAlias(alias);
			return true;
		}catch (Exception e) {
			SfLog.d("ClientBindAliasTask", "doTask: -----------failed e = " + e.getMessage());
		}
		return false;
	}

}
