/*
 * Carries one vehicle data message across Binder by writing its fields into a Parcel and
 * rebuilding them on the other side. The value is written in the form TopicTypes gives for the
 * topic. Because the reader reads the topic first, it knows which type to read next. Null values
 * travel as sentinel values and are turned back into null. Switch and validity states are sent as
 * their integer codes and restored with fromValue.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldatro.sdk.api.state.SwitchState;
import com.teldatro.sdk.api.data.PtoState;
import com.teldatro.sdk.api.data.TopicTypes;
import com.teldatro.sdk.api.data.ValidState;

/**
 * Parcelable wrapper carrying one com.teldatro.sdk.api.data.VehicleMessage. The wire order is
 * topic, value, timestamp, state code, and readValue must consume exactly that order.
 */
public final class VehicleMessage implements Parcelable {

    /**
     * The wrapped message, which is set only when a Parcel is read.
     */
    private com.teldatro.sdk.api.data.VehicleMessage data;

    private VehicleMessage(Parcel source) {
        // The constructor is private, so instances come only from CREATOR reading a Parcel.
        this.data = readValue(source);
    }

    public com.teldatro.sdk.api.data.VehicleMessage getValue() {
        return data;
    }

    public int getTopic() {
        return data.getTopic();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(data.topic);
        // A topic whose class matches none of the branches writes no value at all. readValue then
        // reads none and leaves the value null, so both sides stay aligned.
        Class<?> valueType = TopicTypes.getValueClass(data.topic);
        // null values are written as sentinels (NaN, MIN_VALUE, empty string)
        if (Float.class.equals(valueType)) {
            // The cast assumes the stored value has the topic's class, and any other class throws
            // ClassCastException.
            out.writeFloat((data.value != null ? ((Float) data.value).floatValue() : Float.NaN));
        } else if (Integer.class.equals(valueType)) {
            out.writeInt((data.value != null ? ((Integer) data.value).intValue() : Integer.MIN_VALUE));
        } else if (Double.class.equals(valueType)) {
            out.writeDouble((data.value != null ? ((Double) data.value).doubleValue() : Double.NaN));
        } else if (Long.class.equals(valueType)) {
            out.writeLong((data.value != null ? ((Long) data.value).longValue() : Long.MIN_VALUE));
        } else if (String.class.equals(valueType)) {
            out.writeString((data.value != null ? (String) data.value : ""));
        } else if (SwitchState.class.equals(valueType)) {
            writeSwitchState((SwitchState) data.value, out);
        } else if (PtoState.class.equals(valueType)) {
            writePtoState((PtoState) data.value, out);
        }
        out.writeLong(data.timestamp);
        writeValidState(data.state, out);
    }

    public com.teldatro.sdk.api.data.VehicleMessage readValue(Parcel in) {
        int topic = in.readInt();
        Object messageValue = null;
        Class<?> valueType = TopicTypes.getValueClass(topic);
        if (Float.class.equals(valueType)) {
            float value = in.readFloat();
            messageValue = (!Float.isNaN(value) ? Float.valueOf(value) : null);
        } else if (Integer.class.equals(valueType)) {
            int value = in.readInt();
            // Example: an Integer topic with a null value is written as Integer.MIN_VALUE, and
            // this line turns it back into null. A real value equal to the sentinel also comes
            // back as null.
            messageValue = (Integer.MIN_VALUE != value ? Integer.valueOf(value) : null);
        } else if (Long.class.equals(valueType)) {
            long value = in.readLong();
            messageValue = (Long.MIN_VALUE != value ? Long.valueOf(value) : null);
        } else if (Double.class.equals(valueType)) {
            double value = in.readDouble();
            messageValue = (!Double.isNaN(value) ? Double.valueOf(value) : null);
        } else if (String.class.equals(valueType)) {
            String value = in.readString();
            // An empty string is read as null, because writeToParcel sends a null value as an
            // empty string.
            messageValue = (!value.isEmpty() ? value : null);
        } else if (SwitchState.class.equals(valueType)) {
            messageValue = readSwitchState(in);
        } else if (PtoState.class.equals(valueType)) {
            messageValue = readPtoState(in);
        }
        // The value's width depends on its topic, so each value branch above must consume exactly
        // what the writer wrote, or the timestamp and state are read from the wrong bytes.
        long timestamp = in.readLong();
        ValidState state = readValidState(in);
        return new com.teldatro.sdk.api.data.VehicleMessage(topic, messageValue, timestamp, state);
    }

    /**
     * Parcelable requires this static field, and IVehicleFrontendListener.Stub calls it to rebuild
     * the message.
     */
    public static final Parcelable.Creator<VehicleMessage> CREATOR =
            new Parcelable.Creator<VehicleMessage>() {
                @Override
                public VehicleMessage createFromParcel(final Parcel source) {
                    return new VehicleMessage(source);
                }

                public VehicleMessage[] newArray(int size) {
                    return new VehicleMessage[size];
                }
            };

    private void writeSwitchState(SwitchState state, Parcel out) {
        out.writeInt(state.getCode());
    }

    private SwitchState readSwitchState(Parcel in) {
        return SwitchState.fromValue(in.readInt());
    }

    private void writePtoState(PtoState ptoState, Parcel out) {
        // The layout is the number, then the switch code. A null PtoState writes only MIN_VALUE,
        // so the reader must stop after the number.
        if (ptoState != null) {
            out.writeInt(ptoState.getNumber());
            writeSwitchState(ptoState.getState(), out);
        } else {
            out.writeInt(Integer.MIN_VALUE);
        }
    }

    private PtoState readPtoState(Parcel in) {
        // Example: reading 3 goes on to read the switch code and builds PtoState(3, state).
        // Reading Integer.MIN_VALUE returns null without reading further.
        int number = in.readInt();
        if (number == Integer.MIN_VALUE) {
            return null;
        } else {
            SwitchState state = readSwitchState(in);
            return new PtoState(number, state);
        }
    }

    private void writeValidState(ValidState state, Parcel out) {
        out.writeInt(state.getCode());
    }

    private ValidState readValidState(Parcel in) {
        return ValidState.fromValue(in.readInt());
    }
}
