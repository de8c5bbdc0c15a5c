/*
 * Checks SignalBuffer's routing by code with two recording listeners. 1011 reaches both listeners,
 * and 1010 reaches only the one also registered for it. 999 has no listener and is dropped without
 * any call.
 */
package com.ixtatia.mbtrucks.dummyApp.signals;

import static org.junit.Assert.assertEquals;

import com.teldatro.sdk.api.signal.SignalState;
import com.teldatro.sdk.api.signal.SignalValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalBufferTest {

    @Test
    public void eachSignalReachesOnlyTheListenersOfItsCode() {
        List<String> speed = new ArrayList<>();
        List<String> both = new ArrayList<>();
        SignalBuffer buffer = new SignalBuffer();
        buffer.register(recorder(speed), new int[] {1011});
        buffer.register(recorder(both), new int[] {1011, 1010});

        buffer.handle(new SignalValue(1011, 12.5f, SignalState.DEFAULT));
        buffer.handle(new SignalValue(1010, 7L, SignalState.DEFAULT));
        buffer.handle(new SignalValue(999, 1f, SignalState.DEFAULT));

        assertEquals(List.of("float 12.5"), speed);
        assertEquals(List.of("float 12.5", "long 7"), both);
    }

    /**
     * Records each call as "float <value>" or "long <value>", so that the assertions compare the
     * calls and their order as plain strings.
     */
    private static SignalListener recorder(List<String> calls) {
        return new SignalListener() {
            @Override
            public void onFloatValue(float value) {
                calls.add("float " + value);
            }

            @Override
            public void onLongValue(long value) {
                calls.add("long " + value);
            }
        };
    }
}
