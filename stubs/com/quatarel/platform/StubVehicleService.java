/*
 * Stand-in for the truck platform's vehicle service, which these machines do not have. It keeps
 * the listeners registered per topic and sends each published value to them as the platform
 * would: as a VehicleMessage read from its wire format. Test class path only.
 */
package com.quatarel.platform;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.quatarel.sdk.lib.android.vehicle.IVehicleFrontendListener;
import com.quatarel.sdk.lib.android.vehicle.IVehicleFrontendService;
import com.quatarel.sdk.lib.android.vehicle.VehicleErrorMessage;
import com.quatarel.sdk.lib.android.vehicle.VehicleMessage;
import com.teldatro.sdk.api.data.InvalidTopic;
import com.teldatro.sdk.api.data.PtoState;
import com.teldatro.sdk.api.data.TopicTypes;
import com.teldatro.sdk.api.data.ValidState;
import com.teldatro.sdk.api.state.SwitchState;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubVehicleService extends IVehicleFrontendService.Stub {

    private final Map<Integer, List<IVehicleFrontendListener>> listeners = new HashMap<>();

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public synchronized void registerTopic(IVehicleFrontendListener listener, int topic)
            throws RemoteException {
        if (TopicTypes.getValueClass(topic) == null) {
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(InvalidTopic.TOPIC_INVALID.getErrorCode());
            parcel.writeInt(topic);
            parcel.setDataPosition(0);
            listener.onError(VehicleErrorMessage.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        listeners.computeIfAbsent(topic, t -> new ArrayList<>()).add(listener);
    }

    @Override
    public void registerTopics(IVehicleFrontendListener listener, int[] topics)
            throws RemoteException {
        for (int topic : topics) {
            registerTopic(listener, topic);
        }
    }

    @Override
    public synchronized void unregisterTopic(IVehicleFrontendListener listener, int topic) {
        List<IVehicleFrontendListener> forTopic = listeners.get(topic);
        if (forTopic != null) {
            forTopic.removeIf(l -> l.asBinder() == listener.asBinder());
        }
    }

    @Override
    public synchronized void unregisterAllTopics(IVehicleFrontendListener listener) {
        for (int topic : new ArrayList<>(listeners.keySet())) {
            unregisterTopic(listener, topic);
        }
    }

    /**
     * Sends a value of a known topic to that topic's listeners; returns how many it reached.
     */
    public synchronized int publish(int topic, Object value, ValidState state)
            throws RemoteException {
        List<IVehicleFrontendListener> forTopic = listeners.getOrDefault(topic, List.of());
        for (IVehicleFrontendListener listener : forTopic) {
            listener.onMessage(toMessage(topic, value, state));
        }
        return forTopic.size();
    }

    private static VehicleMessage toMessage(int topic, Object value, ValidState state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(topic);
        Class<?> valueType = TopicTypes.getValueClass(topic);
        if (Float.class.equals(valueType)) {
            parcel.writeFloat((Float) value);
        } else if (Integer.class.equals(valueType)) {
            parcel.writeInt((Integer) value);
        } else if (Double.class.equals(valueType)) {
            parcel.writeDouble((Double) value);
        } else if (Long.class.equals(valueType)) {
            parcel.writeLong((Long) value);
        } else if (String.class.equals(valueType)) {
            parcel.writeString((String) value);
        } else if (SwitchState.class.equals(valueType)) {
            parcel.writeInt(((SwitchState) value).getCode());
        } else if (PtoState.class.equals(valueType)) {
            parcel.writeInt(((PtoState) value).getNumber());
            parcel.writeInt(((PtoState) value).getState().getCode());
        }
        parcel.writeLong(System.currentTimeMillis());
        parcel.writeInt(state.getCode());
        parcel.setDataPosition(0);
        VehicleMessage message = VehicleMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return message;
    }
}
