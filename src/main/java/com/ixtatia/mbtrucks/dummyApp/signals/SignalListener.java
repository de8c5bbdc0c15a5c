package com.ixtatia.mbtrucks.dummyApp.signals;

/**
 * Listener, that will get notified about signal events.
 */
public interface SignalListener {

    /**
     * Signal, that hold a float.
     * @param value the value
     */
    void onFloatValue(float value);

    /**
     * Signal, that hold a long.
     * @param value the value
     */
    void onLongValue(long value);
}
