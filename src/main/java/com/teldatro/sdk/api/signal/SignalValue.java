/*
 * Immutable Signal whose public constructors box the value into a Float or a Long. The Object
 * constructor is private, so no other value type can be stored, which matches the two cases
 * SignalBuffer.handle dispatches on.
 */
package com.teldatro.sdk.api.signal;

/**
 * A signal carrying either a Float or a Long value.
 */
public final class SignalValue implements Signal {
    private final int code;
    private final Object value;
    private final SignalState state;

    /**
     * Float.valueOf boxes, say, 12.5f, so getValue returns a Float and SignalBuffer passes it to
     * onFloatValue.
     */
    public SignalValue(int code, float value, SignalState state) {
        this(code, Float.valueOf(value), state);
    }

    public SignalValue(int code, long value, SignalState state) {
        this(code, Long.valueOf(value), state);
    }

    private SignalValue(int code, Object value, SignalState state) {
        this.code = code;
        this.value = value;
        this.state = state;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public SignalState getState() {
        return state;
    }
}
