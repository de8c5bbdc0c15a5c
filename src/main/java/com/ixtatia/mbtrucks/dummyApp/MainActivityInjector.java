/*
 * Wires a MainActivity to its collaborators. inject passes it the shared FrameDispatcher, after
 * giving that dispatcher a new SignalBuffer as its handler, and then passes the shared
 * ReplayScheduler. Both collaborators are process-wide singletons, so every injected activity gets
 * the same two objects.
 */
package com.ixtatia.mbtrucks.dummyApp;

import com.ixtatia.mbtrucks.dummyApp.signals.FrameDispatcher;
import com.ixtatia.mbtrucks.dummyApp.signals.SignalBuffer;
import com.ixtatia.mbtrucks.dummyApp.ticker.ReplayScheduler;

public final class MainActivityInjector {

    /**
     * The private constructor allows only this one object, so calls through instance below refer
     * to this same injector.
     */
    public static final MainActivityInjector instance = new MainActivityInjector();

    /**
     * Each call hands setHandler a fresh SignalBuffer on the one shared dispatcher object, so a
     * second inject does not get a separate dispatcher.
     */
    private final FrameDispatcher buildDispatcher() {
        FrameDispatcher dispatcher = FrameDispatcher.instance;
        dispatcher.setHandler(instance.createDefaultHandler());
        return dispatcher;
    }

    private final SignalBuffer createDefaultHandler() {
        return new SignalBuffer();
    }

    /**
     * Returns the scheduler singleton and creates nothing.
     */
    private final ReplayScheduler getReplayScheduler() {
        return ReplayScheduler.INSTANCE;
    }

    /**
     * The dispatcher is set up with its handler before it reaches the activity.
     */
    public final void inject(MainActivity mainActivity) {
        mainActivity.setFrameDispatcher(instance.buildDispatcher());
        mainActivity.setReplayScheduler(instance.getReplayScheduler());
    }

    private MainActivityInjector() {
    }
}
