/*
 * Defines a Binder IPC contract for driving a TCP push connection held by SfPushService, with a
 * server-side stub and a client-side proxy. The proxy writes the interface token and arguments,
 * calls transact with a fixed code and rethrows any remote exception. The stub's onTransact
 * decodes the same code: some codes forward to the abstract methods, and others reach straight
 * into the service's fields through a cast to SfPushService.ConnManagerImpl. Proxy and stub must
 * agree on every code: addAlias 1, delAlias 2, disconnect 4, confirmMessage 5,
 * setHeartbeatInterval 10, stopService 11, registerRestartListener 14, registerDispatcher 15,
 * isConnected 16. Codes 3, 6 to 9, 12 and 13 are handled only inside the stub.
 */
package app.network.tcp;

import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.tcp.push.NetworkSignalLogger;
import app.tcp.push.PushPreferences;
import app.push.dispatch.ErrorListener;

import com.sf.keepalive.KeepAliveUtils;
import com.sf.network.service.SfPushService;

/**
 * tcp, app绑定，aidl, 应用获取tcp连接和状态
 */
public interface ConnManager extends IInterface {

    /**
     * Travels as code 10 with the interval as a single int; the stub passes it to the
     * implementation unchanged, so neither side checks its range.
     */
    void setHeartbeatInterval(int interval) throws RemoteException;

    /**
     * 发送ack
     *
     * @param messageId 数据包Id
     */
    void confirmMessage(long messageId) throws RemoteException;

    /**
     * Travels as code 14, but the stub never calls this method on the receiving side: case 14
     * writes the unmarshalled listener straight into the service's restartListener field,
     * replacing any earlier one.
     */
    void registerRestartListener(RestartServiceListener listener) throws RemoteException;

    /**
     * Travels as code 15; the stub rebuilds a PushCallback from the received binder and then calls
     * this method on the implementation.
     */
    void registerDispatcher(PushCallback callback) throws RemoteException;

    /**
     * Travels as code 1 with the alias as a string, and is forwarded unchanged by the stub.
     */
    void addAlias(String alias) throws RemoteException;

    /**
     * 断开连接
     */
    void disconnect() throws RemoteException;

    /**
     * Travels as code 2, mirroring addAlias.
     */
    void delAlias(String alias) throws RemoteException;

    /**
     * 停止服务
     */
    void stopService() throws RemoteException;

    /**
     * 查询是否已连接。
     *
     * @return 是否已连接。
     */
    boolean isConnected() throws RemoteException;

    /**
     * Server side of the contract; a concrete subclass supplies the abstract methods, and several
     * cases below require that subclass to be SfPushService.ConnManagerImpl.
     */
    abstract class ConnManagerStub extends Binder implements ConnManager {

        public ConnManagerStub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process, so they skip parceling entirely.
            this.attachInterface(this, "com.sf.network.tcp.IConnManager");
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a new proxy that marshals every call.
         */
        public static ConnManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.sf.network.tcp.IConnManager");
                return iInterface != null && iInterface instanceof ConnManager ? (ConnManager) iInterface : new ConnManagerProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Lazily creates the service's pushManager through NetworkSignalLogger.getInstance
                // before calling release on it, so release never runs on a null field. The reply
                // carries an empty string after the no-exception marker.
                case 6: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    String result = "";
                    if (stub.service.pushManager == null) {
                        SfPushService service = stub.service;
                        service.pushManager = NetworkSignalLogger.getInstance(service);
                    }

                    stub.service.pushManager.release();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // Answers a query for the interface descriptor by writing the descriptor string,
                // with no token check, because the caller is asking which interface this binder
                // implements.
                case 1598968902: {
                    reply.writeString("com.sf.network.tcp.IConnManager");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    String alias = data.readString();
                    this.addAlias(alias);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    String alias = data.readString();
                    this.delAlias(alias);
                    reply.writeNoException();
                    return true;
                }
                // Starts the push with a null error listener only when the client is ready.
                // Otherwise nothing happens, yet the caller still receives a normal reply.
                case 3: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    if (stub.isClientReady()) {
                        stub.service.tcpClient.startPush((ErrorListener)null);
                    }
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    long messageId = data.readLong();
                    this.confirmMessage(messageId);
                    reply.writeNoException();
                    return true;
                }

                // Reports false while the client is not ready. The boolean travels as an int, 1
                // for true and 0 for false.
                case 7: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    boolean result = false;
                    if (stub.isClientReady()) {
                        result = stub.service.tcpClient.isConnected();
                    }

                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The host is stored before the long link restarts, so the restart sees the new
                // value. When the client is not ready, even the host is left unchanged.
                case 8: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    String value = data.readString();
                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    if (stub.isClientReady()) {
                        stub.service.pushConfig.setHost(value);
                        stub.service.tcpClient.connectionHandler.restartLongLink(true);
                    }

                    reply.writeNoException();
                    return true;
                }

                case 9: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    // Any nonzero int counts as true; for example 2 enables the keep-alive path
                    // just as 1 does.
                    boolean enable = data.readInt() != 0;

                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    if (enable) {
                        KeepAliveUtils.setOmmAdjLower(stub.service);
                    } else {
                        KeepAliveUtils.removeKeepAlive(stub.service);
                    }
                    reply.writeNoException();
                    return true;
                }

                case 10: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    int interval = data.readInt();
                    this.setHeartbeatInterval(interval);
                    reply.writeNoException();
                    return true;
                }

                case 11: //stopService
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    this.stopService();
                    reply.writeNoException();
                    return true;
                // stopForeground(true) runs only on SDK 24 and above, and stopSelf runs on every
                // version after it. The reply is written even though the service is stopping.
                case 12: {// stopSelf
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    SfPushService.ConnManagerImpl stub = (SfPushService.ConnManagerImpl)this;
                    if (Build.VERSION.SDK_INT >= 24) {
                        stub.service.stopForeground(true);
                    }
                    stub.service.stopSelf();
                    reply.writeNoException();
                    return true;
                }
                // Overwrites the stored "host" preference with an empty string rather than
                // removing the key.
                case 13: { // clear the stored host
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    PushPreferences preferences = PushPreferences.getInstance(((SfPushService.ConnManagerImpl)this).service.getApplicationContext());
                    preferences.putString("host", "");
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    // A null binder makes asInterface return null, so this also clears any
                    // previously stored listener.
                    RestartServiceListener listener = RestartServiceListener.RestartServiceListenerStub.asInterface(data.readStrongBinder());
                    ((SfPushService.ConnManagerImpl)this).service.restartListener = listener;
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    PushCallback callback = PushCallback.PushCallbackStub.asInterface(data.readStrongBinder());
                    this.registerDispatcher(callback);
                    reply.writeNoException();
                    return true;
                }
                // Unlike case 7, this goes through the implementation's isConnected, so whatever
                // readiness rule that method applies decides the answer.
                case 16: {
                    data.enforceInterface("com.sf.network.tcp.IConnManager");
                    boolean connected = this.isConnected();
                    reply.writeNoException();
                    reply.writeInt(connected ? 1 : 0);
                    return true;
                }
                // Unknown codes fall back to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the contract. Each method obtains a data and a reply parcel, writes the
         * token and arguments, and makes a blocking transact with flags 0. readException rethrows
         * any exception the stub reported, and the finally block recycles both parcels even when
         * transact or readException throws.
         */
        public static class ConnManagerProxy implements ConnManager {
            public IBinder remote;

            public ConnManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void addAlias(String alias) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    data.writeString(alias);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void delAlias(String alias) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    data.writeString(alias);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void stopService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The initial true is overwritten on every normal return; if transact or
                // readException throws, the exception propagates and this value is never returned.
                boolean isConnect = true;
                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                    // Decodes the stub's 1 or 0 reply; any nonzero value means connected.
                    isConnect = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return isConnect;
            }

            public void confirmMessage(long messageId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    data.writeLong(messageId);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void disconnect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setHeartbeatInterval(int interval) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    data.writeInt(interval);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void registerRestartListener(RestartServiceListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    // A null listener is sent as a null binder, which makes the stub clear the
                    // service's stored listener.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void registerDispatcher(PushCallback dispatcher) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.sf.network.tcp.IConnManager");
                    // A null dispatcher is sent as a null binder, so registerDispatcher on the
                    // stub side receives null.
                    data.writeStrongBinder(dispatcher != null ? dispatcher.asBinder() : null);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
