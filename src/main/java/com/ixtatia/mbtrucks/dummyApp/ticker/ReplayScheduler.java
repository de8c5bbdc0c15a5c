/*
 * Replays a fixed list of sample signal values from a self-rescheduling task that starts as soon
 * as the class is initialized; the task reads the list through the singleton and advances a
 * counter that only the two of them share.
 */
package com.ixtatia.mbtrucks.dummyApp.ticker;

import android.os.Handler;

import com.teldatro.sdk.api.signal.SignalState;
import com.teldatro.sdk.api.signal.SignalValue;

import kotlin.jvm.internal.Ref;

/**
 * Hands the sample signal values to the dispatcher, one every two seconds.
 */
public final class ReplayScheduler {
    public final static ReplayScheduler INSTANCE = new ReplayScheduler();
    private ReplayScheduler(){
    }

    // little demo data
    private static SignalValue[] frames = new SignalValue[] {
            new SignalValue(1011, 9.3f, SignalState.DEFAULT),
            new SignalValue(1011, 25.4f, SignalState.DEFAULT),
            new SignalValue(1011, 45.4f, SignalState.DEFAULT),
            new SignalValue(1011, 65.4f, SignalState.DEFAULT),
            new SignalValue(1011, 85.4f, SignalState.DEFAULT),
            new SignalValue(1011, 91.4f, SignalState.DEFAULT),
            new SignalValue(1010, 134586L, SignalState.DEFAULT),
            new SignalValue(1011, 93.4f, SignalState.DEFAULT),
            new SignalValue(1011, 95.4f, SignalState.DEFAULT),
            new SignalValue(1011, 87.4f, SignalState.DEFAULT),
            new SignalValue(1011, 90.4f, SignalState.DEFAULT)
    };

    static {
        // Runs after INSTANCE and frames are set, so the task finds the array filled; the first
        // frame goes out 2000 ms later and the eleventh about 22 s in.
        INSTANCE.startReplay();
    }

    public final SignalValue[] getFrames() {
        return frames;
    }

    private final void startReplay() {
        // The no-argument Handler binds to the Looper of whichever thread first touches this
        // class, so that thread must have one.
        Handler handler = new Handler();
        Ref.IntRef counter = new Ref.IntRef();
        counter.element = 0;
        handler.postDelayed(new ReplayTask(counter, handler), 2000L);
    }
}
