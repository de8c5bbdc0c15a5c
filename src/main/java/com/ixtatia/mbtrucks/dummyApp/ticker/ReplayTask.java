/*
 * Posted by ReplayScheduler, this task dispatches the frame at the shared counter and then reposts
 * itself every 2000 ms.
 */
package com.ixtatia.mbtrucks.dummyApp.ticker;

import android.os.Handler;

import com.ixtatia.mbtrucks.dummyApp.signals.FrameDispatcher;

import kotlin.jvm.internal.Ref;

public final class ReplayTask implements Runnable {
    final Ref.IntRef counter;
    final Handler handler;

    // Keeps rescheduling itself after the last value has been sent.
    @Override
    public void run() {
        // Once the counter passes the last index (11 and up), nothing is dispatched, so the array
        // is never read out of bounds.
        if (counter.element < ReplayScheduler.INSTANCE.getFrames().length) {
            FrameDispatcher.instance.dispatch(ReplayScheduler.INSTANCE.getFrames()[counter.element]);
        }

        ++counter.element;
        handler.postDelayed(this, 2000L);
    }

    ReplayTask(Ref.IntRef counter, Handler handler) {
        this.counter = counter;
        this.handler = handler;
    }
}
