/*
 * Defines the calls a client makes on the vehicle service to subscribe its
 * IVehicleFrontendListener to topics and to drop those subscriptions. Proxy marshals each call as
 * the interface token, the listener's binder and any topic data, and sends it one-way, so no call
 * waits for or receives a result. Stub reads the same fields in the same order, rebuilds the
 * listener with IVehicleFrontendListener.Stub.asInterface and calls the matching abstract method,
 * which is left to a subclass.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVehicleFrontendService extends IInterface {

    public void registerTopic(IVehicleFrontendListener listener, int topic) throws RemoteException;

    public void unregisterTopic(IVehicleFrontendListener listener, int topic) throws RemoteException;

    public void registerTopics(IVehicleFrontendListener listener, int[] topics) throws RemoteException;

    public void unregisterAllTopics(IVehicleFrontendListener listener) throws RemoteException;

    public abstract class Stub extends Binder implements IVehicleFrontendService {

        private static final String DESCRIPTOR = "com.fleetboard.sdk.lib.android.vehicle.IVehicleFrontendService";
        /**
         * Codes do not follow declaration order: registerTopics takes the second code and
         * unregisterTopic the third. Both ends must agree on this numbering.
         */
        static final int TRANSACTION_registerTopic = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerTopics = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unregisterTopic = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unregisterAllTopics = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static IVehicleFrontendService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds an object only if it was attached under DESCRIPTOR, and
            // otherwise the binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IVehicleFrontendService) {
                return (IVehicleFrontendService) iin;
            }
            return new IVehicleFrontendService.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerTopic:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the binder is read before the
                    // int, matching the Proxy's write order. Each case must read fields in exactly
                    // the order the writer used.
                    this.registerTopic(IVehicleFrontendListener.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    return true;
                case TRANSACTION_registerTopics:
                    data.enforceInterface(DESCRIPTOR);
                    // createIntArray reads the length and elements that writeIntArray wrote, and a
                    // null array from the Proxy comes back as null.
                    this.registerTopics(IVehicleFrontendListener.Stub.asInterface(data.readStrongBinder()), data.createIntArray());
                    return true;
                case TRANSACTION_unregisterTopic:
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterTopic(IVehicleFrontendListener.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    return true;
                case TRANSACTION_unregisterAllTopics:
                    data.enforceInterface(DESCRIPTOR);
                    // Binder keeps object identity across processes, so the same local listener
                    // arrives as the same binder object on each call. A receiver can use this to
                    // match the call to earlier registrations.
                    this.unregisterAllTopics(IVehicleFrontendListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IVehicleFrontendService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerTopic(IVehicleFrontendListener listener, int topic) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, which the Stub turns back into
                    // null through asInterface.
                    data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    data.writeInt(topic);
                    // The call is one-way and returns once queued, so a failure inside the service
                    // does not surface here. A RemoteException can still report a dead remote
                    // process.
                    remote.transact(TRANSACTION_registerTopic, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void registerTopics(IVehicleFrontendListener listener, int[] topics) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    // Sends the whole array in one transaction rather than one registerTopic call
                    // per topic.
                    data.writeIntArray(topics);
                    remote.transact(TRANSACTION_registerTopics, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unregisterTopic(IVehicleFrontendListener listener, int topic) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    data.writeInt(topic);
                    remote.transact(TRANSACTION_unregisterTopic, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unregisterAllTopics(IVehicleFrontendListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    remote.transact(TRANSACTION_unregisterAllTopics, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
