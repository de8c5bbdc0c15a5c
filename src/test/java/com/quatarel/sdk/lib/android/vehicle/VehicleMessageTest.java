/*
 * Checks VehicleMessage's Parcel format by building each wire form by hand, reading it with
 * CREATOR and writing it back. How the value is encoded depends on the topic, and the state goes
 * as a ValidState code. Each type has a sentinel that reads as null and is written back at the
 * same size.
 */
package com.quatarel.sdk.lib.android.vehicle;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.teldatro.sdk.api.data.PtoState;
import com.teldatro.sdk.api.data.ValidState;
import com.teldatro.sdk.api.state.SwitchState;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleMessageTest {

    @Test
    public void eachValueClassSurvivesTheParcelRoundTrip() {
        // Topics set the value type: 1011 float, 1002 int, 1008 double, 1010 long, 1019 string,
        // 1001 a switch state from one int, and 1007 a PtoState from two ints. 4711 has no value
        // bytes and reads as null.
        assertRoundTrip(1011, p -> p.writeFloat(2.5f), 2.5f);
        assertRoundTrip(1002, p -> p.writeInt(-3), -3);
        assertRoundTrip(1008, p -> p.writeDouble(0.125), 0.125);
        assertRoundTrip(1010, p -> p.writeLong(134586L), 134586L);
        assertRoundTrip(1019, p -> p.writeString("driver"), "driver");
        assertRoundTrip(1001, p -> p.writeInt(1), SwitchState.ON);
        assertRoundTrip(1007, p -> { p.writeInt(2); p.writeInt(0); }, new PtoState(2, SwitchState.OFF));
        assertRoundTrip(4711, p -> { }, null);
    }

    @Test
    public void sentinelsReadAsNullAndAreWrittenBack() {
        assertRoundTrip(1011, p -> p.writeFloat(Float.NaN), null);
        assertRoundTrip(1002, p -> p.writeInt(Integer.MIN_VALUE), null);
        assertRoundTrip(1008, p -> p.writeDouble(Double.NaN), null);
        assertRoundTrip(1010, p -> p.writeLong(Long.MIN_VALUE), null);
        assertRoundTrip(1019, p -> p.writeString(""), null);
        assertRoundTrip(1007, p -> p.writeInt(Integer.MIN_VALUE), null);
    }

    private static void assertRoundTrip(int topic, Consumer<Parcel> value, Object expected) {
        Parcel wire = Parcel.obtain();
        // The wire order is the topic int, the value, a long, then the state code int.
        wire.writeInt(topic);
        value.accept(wire);
        wire.writeLong(99L);
        wire.writeInt(ValidState.ERROR.getCode());
        VehicleMessage message = read(wire);
        assertEquals(expected, message.getValue().getValue());
        assertEquals(ValidState.ERROR, message.getValue().getState());

        Parcel out = Parcel.obtain();
        message.writeToParcel(out, 0);
        // Equal sizes show that null sentinel values are written back rather than skipped.
        assertEquals(wire.dataSize(), out.dataSize());
        assertEquals(message.getValue(), read(out).getValue());
    }

    private static VehicleMessage read(Parcel parcel) {
        parcel.setDataPosition(0);
        VehicleMessage message = VehicleMessage.CREATOR.createFromParcel(parcel);
        // No bytes may be left unread, so the reader must consume exactly what the writer
        // produced.
        assertEquals(0, parcel.dataAvail());
        return message;
    }
}
