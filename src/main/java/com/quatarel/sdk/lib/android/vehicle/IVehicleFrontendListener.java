/*
 * Defines the cross-process callback channel through which a service pushes vehicle messages and
 * errors into this client. Stub receives incoming transactions, unpacks the nullable parcelable
 * argument and calls its own onMessage or onError. Proxy does the reverse: it writes the interface
 * token, a presence flag and the payload, then sends them one-way. asInterface chooses between the
 * local object and a Proxy, so callers use the same interface either way.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVehicleFrontendListener extends IInterface {

    public void onMessage(VehicleMessage message) throws RemoteException;

    public void onError(VehicleErrorMessage errorMessage) throws RemoteException;

    public abstract class Stub extends Binder implements IVehicleFrontendListener {

        /**
         * Proxy writes this as the interface token and enforceInterface checks it in onTransact,
         * so both ends must carry the same string.
         */
        private static final String DESCRIPTOR = "com.fleetboard.sdk.lib.android.vehicle.IVehicleFrontendListener";
        /**
         * Transaction codes start at FIRST_CALL_TRANSACTION. Sender and receiver must number the
         * methods the same way, or a call reaches the wrong method.
         */
        static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVehicleFrontendListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local match skips marshalling, while any other binder, such as one from another
            // process, is wrapped in a Proxy.
            if (iin != null && iin instanceof IVehicleFrontendListener) {
                return (IVehicleFrontendListener) iin;
            }
            return new IVehicleFrontendListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMessage:
                    data.enforceInterface(DESCRIPTOR);
                    VehicleMessage arg0;
                    // The leading int is a presence flag. A 0 means the sender passed null, so the
                    // argument is null and no parcelable follows.
                    if (0 != data.readInt()) {
                        arg0 = VehicleMessage.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }
                    this.onMessage(arg0);
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    VehicleErrorMessage arg1;
                    if (0 != data.readInt()) {
                        arg1 = VehicleErrorMessage.CREATOR.createFromParcel(data);
                    } else {
                        arg1 = null;
                    }
                    this.onError(arg1);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IVehicleFrontendListener {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(VehicleMessage message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the remote side, so the reply parcel
                    // is null and exceptions thrown in the receiver do not come back to this
                    // caller.
                    remote.transact(TRANSACTION_onMessage, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onError(VehicleErrorMessage errorMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (errorMessage != null) {
                        _data.writeInt(1);
                        errorMessage.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onError, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
