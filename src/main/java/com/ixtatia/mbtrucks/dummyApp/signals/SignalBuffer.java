/*
 * Routes signals to listeners by code. register adds a listener to the list for each given code,
 * and handle looks up the signal's code and passes its value to every listener in that list, in
 * registration order.
 */
package com.ixtatia.mbtrucks.dummyApp.signals;

import android.util.SparseArray;

import com.teldatro.sdk.api.signal.Signal;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners registered for each signal code and hands each signal to those of its code.
 */
public final class SignalBuffer {

    private final SparseArray<List<SignalListener>> listeners = new SparseArray<>();

    /**
     * Duplicates are not filtered: registering a listener twice for a code, or naming a code
     * twice, makes handle call it twice; an empty array registers nothing.
     */
    public final void register(SignalListener listener, int[] codes) {
        for (int code : codes) {
            List<SignalListener> forCode = listeners.get(code);
            if (forCode == null) {
                forCode = new ArrayList<>();
                listeners.put(code, forCode);
            }
            forCode.add(listener);
        }
    }

    /**
     * A Float value goes to onFloatValue, a Long value to onLongValue; a signal whose code has no
     * listener is dropped.
     */
    public final void handle(Signal signal) {
        List<SignalListener> forCode = listeners.get(signal.getCode());
        if (forCode == null) {
            return;
        }
        // Values that are neither Float nor Long, null included, reach no listener.
        Object value = signal.getValue();
        for (SignalListener listener : forCode) {
            if (value instanceof Float) {
                listener.onFloatValue((Float) value);
            } else if (value instanceof Long) {
                listener.onLongValue((Long) value);
            }
        }
    }
}
