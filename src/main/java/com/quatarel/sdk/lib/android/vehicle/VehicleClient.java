/*
 * Manages the single process-wide connection to the vehicle binding service and routes topic
 * subscriptions through it. connect stores the listener and context and starts an asynchronous
 * bind. The service becomes usable only when ServiceConnectionImpl receives the binder, and
 * isConnected, registerForTopics and unregisterFromAllTopics depend on that. disconnect drops all
 * subscriptions, unbinds and clears the state so that connect may run again. The public methods
 * and the connection callbacks all lock on INSTANCE, so the fields change under one monitor.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import com.quatarel.sdk.lib.android.log.Diagnostics;
import com.quatarel.sdk.lib.android.util.PackageResolver;
import com.quatarel.sdk.lib.android.util.ResolveException;

public class VehicleClient {

    private static final String TAG = "com.fleetboard.sdk.lib.android.vehicle.VehicleClient";

    private Context context;
    private VehicleClientListener clientListener;
    private ServiceConnectionImpl connection;
    private FrontendListenerImpl frontendListener;
    private IVehicleFrontendService service;

    public static final VehicleClient INSTANCE = new VehicleClient();

    private VehicleClient() {
        super();
    }

    public synchronized void connect(VehicleClientListener clientListener, Context context)
            throws VehicleException {

        // A non-null clientListener marks a connect that is in progress or done, even before the
        // service binds. A second connect therefore fails before any state is overwritten.
        if (this.clientListener != null) {
            Diagnostics.warn(TAG, "Client already connected!");
            throw new VehicleException("Client already connected!");
        }

        Diagnostics.debug(TAG, "connect");

        this.clientListener = clientListener;
        this.context = context;

        connection = new ServiceConnectionImpl();

        // Created before binding, so it already exists when registerForTopics first sends it to
        // the service.
        frontendListener = new FrontendListenerImpl(clientListener);
        try {
            bindService();
        } catch (VehicleException e) {
            // No connection follows a failed bind, so a later connect is allowed.
            this.clientListener = null;
            connection = null;
            throw e;
        }
    }

    public synchronized void disconnect() {
        Diagnostics.debug(TAG, "disconnect");

        if (isConnected()) {
            try {
                Diagnostics.verbose(TAG, "unregisterFromAllTopics");
                // Runs before unbinding, so the request goes out while the binder is still usable.
                service.unregisterAllTopics(frontendListener);
            } catch (RemoteException e) {
                // The failure is only logged, so unbinding and clearing still happen.
                Diagnostics.debug(TAG, "unregisterFromAllTopics failed", e);
            }
        }
        // A bind still waiting for its service, or one whose service died, is released too.
        if (null != connection) {
            unbindService();
        }

        clientListener = null;
        connection = null;
        context = null;
        // Clearing the service makes isConnected false, so later register calls fail in
        // checkConnected until a new connect and bind complete.
        setService(null);
        frontendListener = null;
    }


    public synchronized boolean isConnected() {
        // Depends only on the binder having arrived. Between connect and onServiceConnected, and
        // after onServiceDisconnected, this is false even though clientListener is set.
        return (null != service);
    }

    public synchronized void registerForTopics(int... topics) throws VehicleException {

        checkConnected();

        if (null == topics || 0 == topics.length) {
            throw new VehicleException("No topics specified");
        }

        try {
            // Example: registerForTopics(7) sends registerTopic(listener, 7), while
            // registerForTopics(7, 9) sends both topics in one registerTopics call.
            if (1 == topics.length) {
                service.registerTopic(frontendListener, topics[0]);
            } else {
                service.registerTopics(frontendListener, topics);
            }
        } catch (RemoteException e) {
            throw new VehicleException("registerForTopics failed.", e);
        }
    }

    public synchronized void unregisterFromAllTopics() throws VehicleException {

        checkConnected();

        try {
            service.unregisterAllTopics(frontendListener);
        } catch (RemoteException e) {
            throw new VehicleException("unregisterFromAllTopics failed.", e);
        }
    }

    @SuppressWarnings("squid:S1166")
    private void bindService() throws VehicleException {
        Diagnostics.verbose(TAG, "bindService");

        try {
            Intent intent = new Intent("com.fleetboard.sdk.api.VEHICLE");
            String apkPackage = PackageResolver.getServicePackage(context);
            String className = "com.fleetboard.sdk.android.vehicle.VehicleBindingService";
            intent.setComponent(new ComponentName(apkPackage, className));

            // bindService returns false when the target cannot be bound, and BIND_AUTO_CREATE
            // starts the service if it is not running.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                Diagnostics.error(TAG, "VehicleService was not bound!");
                throw new VehicleException("Could not bind to API Service");
            }
        } catch (SecurityException e) {
            Diagnostics.debug(TAG, "Bind VehicleService failed.", e);
            throw new VehicleException("No permission for binding the VehicleService.", e);
        } catch (ResolveException e) {
            Diagnostics.debug(TAG, "Bind VehicleService failed.", e);
            throw new VehicleException("Could not find VehicleService to bind to", e);
        }
    }

    private void unbindService() {
        Diagnostics.verbose(TAG, "unbindService");
        // Must receive the same ServiceConnection object that was passed to bindService, which is
        // why connection stays set until disconnect.
        context.unbindService(connection);
    }

    private synchronized void setService(IVehicleFrontendService newValue) {
        this.service = newValue;
    }

    private void checkConnected() throws VehicleException {
        if (!isConnected()) {
            Diagnostics.warn(TAG,
                    "checkConnected: not connected to remote service");
            throw new VehicleException("Not connected to remote service");
        }
    }

    private class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (INSTANCE) {
                Diagnostics.debug(TAG, "onServiceConnected: " + name);
                // A binder that arrives after disconnect has cleared the listener is ignored, so
                // no service is stored and onConnected is not called.
                if (clientListener != null) {
                    setService(IVehicleFrontendService.Stub.asInterface(service));
                    clientListener.onConnected();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (INSTANCE) {
                Diagnostics.debug(TAG, "onServiceDisconnected: " + name);
                // The binding stays registered after this callback, and with BIND_AUTO_CREATE the
                // platform calls onServiceConnected again if the service restarts.
                setService(null);
                if (clientListener != null) {
                    clientListener.onDisconnected();
                }
            }
        }
    }
}
