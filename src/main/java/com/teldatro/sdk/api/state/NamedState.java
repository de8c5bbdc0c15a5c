package com.teldatro.sdk.api.state;

/**
 * Base class for fixed named states: an integer code plus a display name, both immutable. equals
 * and hashCode are inherited from Object, so two instances are equal only if they are the same
 * object. The subclasses shown keep private constructors and expose constants, so each code has
 * exactly one instance.
 */
public abstract class NamedState {
    private final int code;
    private final String name;

    protected NamedState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Uses the runtime class, e.g. "com.teldatro.sdk.api.state.SwitchState [state=1, name=On]".
     */
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append(" [state=");
        buffer.append(getCode());
        buffer.append(", name=");
        buffer.append(getName());
        buffer.append("]");
        return buffer.toString();
    }
}
