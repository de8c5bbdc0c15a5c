/*
 * A NamedState with code 0 and the name "Default"; the tests here build every SignalValue with it.
 */
package com.teldatro.sdk.api.signal;

import com.teldatro.sdk.api.state.NamedState;

/**
 * The constructor is private, so DEFAULT is the only instance.
 */
public final class SignalState extends NamedState {
    public static final SignalState DEFAULT = new SignalState(0, "Default");

    private SignalState(int code, String name) {
        super(code, name);
    }
}
