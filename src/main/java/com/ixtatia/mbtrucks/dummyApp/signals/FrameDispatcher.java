/*
 * Holds one SignalBuffer as the process-wide handler and forwards every registration and every
 * signal to it.
 */
package com.ixtatia.mbtrucks.dummyApp.signals;

import com.teldatro.sdk.api.signal.Signal;

/**
 * Process-wide dispatcher that hands each signal to its current handler.
 */
public final class FrameDispatcher {

    public static final FrameDispatcher instance = new FrameDispatcher();

    private SignalBuffer handler;

    private FrameDispatcher() {
    }

    /**
     * Must run before register or dispatch, which use the handler directly; calling it again
     * replaces the handler and leaves earlier registrations with the old one.
     */
    public final void setHandler(SignalBuffer handler) {
        this.handler = handler;
    }

    public final void register(SignalListener listener, int[] codes) {
        handler.register(listener, codes);
    }

    public final void dispatch(Signal signal) {
        handler.handle(signal);
    }
}
