/*
 * SignalBuffer.handle uses the code to pick listeners and checks the value for Float or Long.
 */
package com.teldatro.sdk.api.signal;

/**
 * One signal sample: its code, its value and its state.
 */
public interface Signal {
    int getCode();

    Object getValue();

    SignalState getState();
}
