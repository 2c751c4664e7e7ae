/*
 * Defines a one-method Binder callback through which a restart notice carrying a source string
 * crosses process boundaries. ConnManager's code 14 stores a listener of this type in the service.
 * The stub decodes code 1 into onRestart; the proxy encodes onRestart as code 1 and blocks until
 * the reply arrives.
 */
package app.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 服务重启回调
 */
public interface RestartServiceListener extends IInterface {

    void onRestart(String from) throws RemoteException;

    /**
     * Receiving side; the subclass implements onRestart, and the attached descriptor lets
     * same-process callers get this object back from asInterface.
     */
    abstract class RestartServiceListenerStub extends Binder implements RestartServiceListener {
        public RestartServiceListenerStub() {
            this.attachInterface(this, "com.sf.network.tcp.IRestartServiceListener");
        }

        /**
         * Returns null for a null binder, the local object when it shares this descriptor
         * in-process, and otherwise a proxy.
         */
        public static RestartServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.sf.network.tcp.IRestartServiceListener");
                return iInterface != null && iInterface instanceof RestartServiceListener ? (RestartServiceListener) iInterface : new RestartServiceListenerProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 checks the token, reads the source string and calls onRestart. The descriptor
         * query is answered without a token check, and other codes fall to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.sf.network.tcp.IRestartServiceListener");
                    String from = data.readString();
                    this.onRestart(from);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.sf.network.tcp.IRestartServiceListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class RestartServiceListenerProxy implements RestartServiceListener {
            public IBinder remote;

            public RestartServiceListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Blocking call: the caller waits for the receiver's onRestart to finish, and any
             * exception it reports is rethrown by readException.
             */
            public void onRestart(String from) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IRestartServiceListener");
                    data.writeString(from);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
