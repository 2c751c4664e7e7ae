package app.tcp.push;

import android.os.IBinder;
import android.os.Parcel;

import com.tencent.mars.xlog.SfLog;

public class StartPushTask extends BaseTask {
	/**
	 * Sends binder code 3 (start push), which ConnManager has no proxy method for. Any exception,
	 * including a null connManager, is logged and returned as false.
	 */
	@Override
	public boolean doTask() {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try{
			IBinder binder = connManager.asBinder();
			data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
			binder.transact(3, data, reply, 0);
			reply.readException();
			return true;
		}catch (Exception e) {
			SfLog.d("ClientStartPushTask", "doTask: -----------failed e = " + e.getMessage());
		}finally {
			reply.recycle();
			data.recycle();
		}
		return false;
	}
}
