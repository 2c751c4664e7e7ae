/*
 * Binder interface that applies a patch, given by path, key and identifier, across processes.
 * asInterface returns the local stub itself when the binder lives in the same process, and
 * otherwise wraps the binder in a proxy. The proxy writes the descriptor and the three strings
 * into a Parcel and sends a synchronous transaction. The stub's onTransact checks the descriptor,
 * reads the strings in the same order and calls applyPatch, which a subclass implements.
 */
package app.sdk.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PatchInterface extends IInterface {


    void applyPatch(String patchPath, String patchKey, String identifier) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class PatchInterfaceStub extends Binder implements PatchInterface {
        /**
         * Both sides write or enforce this token, so the stub and proxy must use the same value or
         * the call is rejected.
         */
        private static final String DESCRIPTOR = "com.sf.appupdater.IPatchInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public PatchInterfaceStub() {
            // Registering under the descriptor lets queryLocalInterface return this object to
            // in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a PatchInterface interface,
         * generating a proxy if needed.
         */
        public static PatchInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A same-process binder yields the stub itself, so calls skip parceling. Any other
            // binder gets a proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PatchInterface))) {
                return ((PatchInterface) iin);
            }
            return new PatchInterfaceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_applyPatch: {
                    // enforceInterface rejects a parcel whose token differs. The strings are read
                    // in the order the proxy writes them: path, key, identifier.
                    data.enforceInterface(DESCRIPTOR);
                    String patchPath;
                    patchPath = data.readString();
                    String patchKey;
                    patchKey = data.readString();
                    String identifier;
                    identifier = data.readString();
                    this.applyPatch(patchPath, patchKey, identifier);
                    // Writing no exception lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class PatchInterfaceProxy implements PatchInterface {
            public IBinder mRemote;

            public PatchInterfaceProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void applyPatch(String patchPath, String patchKey, String identifier) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(patchPath);
                    _data.writeString(patchKey);
                    _data.writeString(identifier);
                    // Flags 0 makes this a two-way call that waits for the reply. readException
                    // rethrows any exception the stub recorded.
                    mRemote.transact(TRANSACTION_applyPatch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool and are recycled in finally, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }


        }

        /**
         * The proxy and stub must agree on this code, the first one reserved for user
         * transactions.
         */
        static final int TRANSACTION_applyPatch = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

}
