package com.ixtatia.mbtrucks.dummyApp.ticker;

import a.a.b.e;

import android.os.Handler;

import com.ixtatia.mbtrucks.dummyApp.signals.FrameDispatcher;
import com.teldatro.sdk.api.signal.Signal;

public final class ReplayTask implements Runnable {
    final e.a_2 counter;
    final Handler handler;

    // Keeps rescheduling itself after the last value has been sent.
    @Override
    public void run() {
        // Once every frame is sent, this check keeps the index in range and later runs dispatch
        // nothing.
        if (counter.a < ReplayScheduler.INSTANCE.getFrames().length) {
            FrameDispatcher.instance.dispatch((Signal)(ReplayScheduler.INSTANCE.getFrames()[counter.a]));
        }

        ++counter.a;
        // Each delay counts from the end of this run, so the spacing stays at about 2 s.
        handler.postDelayed((Runnable)this, 2000L);
    }

    ReplayTask(e.a_2 counter, Handler handler) {
        this.counter = counter;
        this.handler = handler;
    }
}
