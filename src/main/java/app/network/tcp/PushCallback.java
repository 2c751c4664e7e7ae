/*
 * Defines a Binder callback contract for push events, with two sides. PushCallbackStub receives
 * incoming transactions in the process that implements the callbacks, and Proxy2 turns calls made
 * in another process into parcels sent through an IBinder. asInterface returns the local object
 * when the binder lives in the same process, and a Proxy2 otherwise. Each method has a fixed
 * transaction code that both sides must agree on, and every call begins with the DESCRIPTOR
 * interface token, which the stub checks. Bean arguments travel behind a 1/0 presence flag and are
 * written back in the reply, so the caller's object can be refreshed.
 */
package app.network.tcp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;

/**
 * 注释：推送回调接口
 */
public interface PushCallback extends IInterface {

    /**
     * For the bean-carrying methods, the bean goes to the receiver and, when the receiver writes
     * it back, the proxy copies the returned fields into the same object the caller passed.
     */
    void getReportResponse(PushResponseBean pushResponseBean) throws RemoteException;

    void getReportFeedbackResponse(PushResponseBean pushResponseBean) throws RemoteException;

    void getReportStatusResponse(PushResponseBean pushResponseBean) throws RemoteException;

    void onAlias(String str) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onStatusChanged(int i) throws RemoteException;

    /**
     * onErrorResult and onCallbackError share one wire layout (string, int, string) and differ
     * only by transaction code.
     */
    void onErrorResult(String str, int i, String str2) throws RemoteException;

    void onCallbackError(String str, int i, String str2) throws RemoteException;

    void onPushMessage(PushMsgBean pushMsgBean) throws RemoteException;

    abstract class PushCallbackStub extends Binder implements PushCallback {
        /**
         * Interface token that every proxy call writes and every stub case enforces; both sides
         * need the identical string, or enforceInterface throws a SecurityException.
         */
        private static final String DESCRIPTOR = "com.sf.network.tcp.ISfPushCallBack";
        /**
         * Proxy2 sends literal codes 1, 2 and 3 for the three report methods instead of these
         * constants, so renumbering any of them also requires changing those literals.
         */
        static final int TRANSACTION_getReportFeedbackResponse = 2;
        static final int TRANSACTION_getReportResponse = 3;
        static final int TRANSACTION_getReportStatusResponse = 1;
        static final int TRANSACTION_onAlias = 4;
        static final int TRANSACTION_onCallbackError = 8;
        static final int TRANSACTION_onDisconnected = 5;
        static final int TRANSACTION_onErrorResult = 7;
        static final int TRANSACTION_onPushMessage = 9;
        static final int TRANSACTION_onStatusChanged = 6;

        public PushCallbackStub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface return it, which
            // lets asInterface skip the proxy for in-process callers.
            attachInterface(this, DESCRIPTOR);
        }

        public static PushCallback asInterface(IBinder obj) {
            // A null binder yields a null callback rather than an exception.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // No local object registered under DESCRIPTOR means the binder belongs to another
            // process, so calls must be marshalled through a Proxy2.
            if (iin == null || !(iin instanceof PushCallback)) {
                return new Proxy2(obj);
            }
            return (PushCallback) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; answering it with the
                // descriptor lets a client ask which interface this binder implements.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    switch (code) {
                        case TRANSACTION_getReportStatusResponse:
                            // Each case first checks the token. A leading int then says whether a
                            // bean follows, where 0 means null. After the callback runs, the bean,
                            // possibly modified, is written back behind the same flag so the proxy
                            // can copy it into the caller's object.
                            data.enforceInterface(DESCRIPTOR);
                            PushResponseBean _arg0;
                            if (data.readInt() != 0) {
                                _arg0 = PushResponseBean.CREATOR.createFromParcel(data);
                            } else {
                                _arg0 = null;
                            }
                            getReportStatusResponse(_arg0);
                            reply.writeNoException();
                            if (_arg0 != null) {
                                reply.writeInt(1);
                                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this
                                // write as a return value.
                                _arg0.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case TRANSACTION_getReportFeedbackResponse:
                            data.enforceInterface(DESCRIPTOR);
                            PushResponseBean _arg02;
                            if (data.readInt() != 0) {
                                _arg02 = PushResponseBean.CREATOR.createFromParcel(data);
                            } else {
                                _arg02 = null;
                            }
                            getReportFeedbackResponse(_arg02);
                            reply.writeNoException();
                            if (_arg02 != null) {
                                reply.writeInt(1);
                                _arg02.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case TRANSACTION_getReportResponse:
                            data.enforceInterface(DESCRIPTOR);
                            PushResponseBean _arg03;
                            if (data.readInt() != 0) {
                                _arg03 = PushResponseBean.CREATOR.createFromParcel(data);
                            } else {
                                _arg03 = null;
                            }
                            getReportResponse(_arg03);
                            reply.writeNoException();
                            if (_arg03 != null) {
                                reply.writeInt(1);
                                _arg03.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        case TRANSACTION_onAlias:
                            data.enforceInterface(DESCRIPTOR);
                            // The alias is read exactly as Proxy2.onAlias wrote it. The reply
                            // holds only the exception status.
                            onAlias(data.readString());
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_onDisconnected:
                            data.enforceInterface(DESCRIPTOR);
                            onDisconnected();
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_onStatusChanged:
                            data.enforceInterface(DESCRIPTOR);
                            onStatusChanged(data.readInt());
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_onErrorResult:
                            data.enforceInterface(DESCRIPTOR);
                            // Java evaluates arguments left to right, so the reads follow the wire
                            // order string, int, string that the proxy writes.
                            onErrorResult(data.readString(), data.readInt(), data.readString());
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_onCallbackError:
                            data.enforceInterface(DESCRIPTOR);
                            onCallbackError(data.readString(), data.readInt(), data.readString());
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_onPushMessage:
                            data.enforceInterface(DESCRIPTOR);
                            PushMsgBean _arg04;
                            if (data.readInt() != 0) {
                                _arg04 = PushMsgBean.CREATOR.createFromParcel(data);
                            } else {
                                _arg04 = null;
                            }
                            onPushMessage(_arg04);
                            reply.writeNoException();
                            if (_arg04 != null) {
                                reply.writeInt(1);
                                _arg04.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        default:
                            // Codes this interface does not define fall through to Binder's
                            // default handling.
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder that is handed to other processes.
            return this;
        }

        public static class Proxy2 implements PushCallback {
            /**
             * The binder of the remote stub. Every call is sent through it.
             */
            public IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void getReportResponse(PushResponseBean _result) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (_result != null) {
                        _data.writeInt(1);
                        _result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 3 equals TRANSACTION_getReportResponse. Flags 0 make the call
                    // synchronous, so the caller blocks until the stub's onTransact returns.
                    this.remote.transact(3, _data, _reply, 0);
                    // This rethrows any exception the stub recorded in the reply. The stub's
                    // writeNoException lets the call pass.
                    _reply.readException();
                    // A non-zero flag means the stub wrote the bean back. Its fields are then read
                    // into the same object the caller passed, not into a new one.
                    if (_reply.readInt() != 0) {
                        _result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getReportFeedbackResponse(PushResponseBean _result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (_result != null) {
                        _data.writeInt(1);
                        _result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 2 equals TRANSACTION_getReportFeedbackResponse. The reply handling is
                    // the same as in getReportResponse.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getReportStatusResponse(PushResponseBean _result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (_result != null) {
                        _data.writeInt(1);
                        _result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 1 equals TRANSACTION_getReportStatusResponse.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAlias(String alias) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    // No payload comes back beyond the exception status.
                    this.remote.transact(PushCallbackStub.TRANSACTION_onAlias, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDisconnected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent; the stub reads no arguments for this code.
                    this.remote.transact(PushCallbackStub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onStatusChanged(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The status int is passed through to the stub's onStatusChanged unchanged.
                    _data.writeInt(status);
                    this.remote.transact(PushCallbackStub.TRANSACTION_onStatusChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onErrorResult(String errorResult, int errorCode, String errorDescription) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errorResult);
                    _data.writeInt(errorCode);
                    // The write order string, int, string must match the stub's read order for
                    // code 7.
                    _data.writeString(errorDescription);
                    this.remote.transact(PushCallbackStub.TRANSACTION_onErrorResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallbackError(String errorResult, int errorCode, String errorDescription) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(errorResult);
                    _data.writeInt(errorCode);
                    _data.writeString(errorDescription);
                    // Same parcel layout as onErrorResult, but sent under code 8, so the stub
                    // calls onCallbackError.
                    this.remote.transact(PushCallbackStub.TRANSACTION_onCallbackError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPushMessage(PushMsgBean _result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (_result != null) {
                        _data.writeInt(1);
                        _result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 9. As in the report methods, a bean written back by the stub is read
                    // into the caller's object.
                    this.remote.transact(PushCallbackStub.TRANSACTION_onPushMessage, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
