/*
 * Shows each replayed float value as text in txt_speed and writes each long value to the Android
 * log. onCreate sets the layout, runs MainActivityInjector on itself and then registers with
 * frameDispatcher for every code in SignalCodes. From then on the dispatcher's handler calls
 * onFloatValue or onLongValue once for each signal it receives.
 */
package com.ixtatia.mbtrucks.dummyApp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.ixtatia.mbtrucks.dummyApp.signals.FrameDispatcher;
import com.ixtatia.mbtrucks.dummyApp.signals.SignalCodes;
import com.ixtatia.mbtrucks.dummyApp.signals.SignalListener;
import com.ixtatia.mbtrucks.dummyApp.ticker.ReplayScheduler;

/**
 * Shows the replayed speed values; long values go to the Android log.
 */
public class MainActivity extends Activity implements SignalListener {

    private static final String TAG = "MainActivity";

    private FrameDispatcher frameDispatcher;
    private ReplayScheduler replayScheduler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // frameDispatcher is assigned only through setFrameDispatcher, so it must be set by this
        // point or the register call below cannot reach a dispatcher.
        MainActivityInjector.instance.inject(this);
        frameDispatcher.register(this, SignalCodes.instance.getCodes());
    }

    public final void setFrameDispatcher(FrameDispatcher frameDispatcher) {
        this.frameDispatcher = frameDispatcher;
    }

    public final void setReplayScheduler(ReplayScheduler replayScheduler) {
        this.replayScheduler = replayScheduler;
    }

    /**
     * Looks the view up on every call; the view exists because setContentView ran in onCreate
     * before registration.
     */
    @Override
    public void onFloatValue(float value) {
        ((TextView) findViewById(AppResources.Ids.txt_speed)).setText(String.valueOf(value));
    }

    @Override
    public void onLongValue(long value) {
        Log.i(TAG, "onLongValue: " + value);
    }
}
