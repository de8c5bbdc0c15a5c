/*
 * Replays every frame of ReplayScheduler through a running MainActivity. After each two-second
 * step it checks that a float frame shows up in txt_speed, and that the long frame is logged while
 * the text stays as it was.
 */
package com.ixtatia.mbtrucks.dummyApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ixtatia.mbtrucks.dummyApp.ticker.ReplayScheduler;
import com.teldatro.sdk.api.signal.SignalValue;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void replayShowsEachFloatFrameAndLogsTheLongOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView speed = activity.findViewById(AppResources.Ids.txt_speed);
        // Starts from the layout's own text, so a long frame arriving before any float frame is
        // compared against it.
        String shown = speed.getText().toString();
        for (SignalValue frame : ReplayScheduler.INSTANCE.getFrames()) {
            idleTwoSeconds();
            if (frame.getValue() instanceof Float) {
                // String.valueOf on the boxed Float gives the same text as the activity's
                // String.valueOf(float).
                shown = String.valueOf(frame.getValue());
            } else {
                List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("MainActivity");
                // By this point the long frame must be the newest MainActivity log entry, carrying
                // 134586.
                assertEquals("onLongValue: 134586", logged.get(logged.size() - 1).msg);
            }
            assertEquals(shown, speed.getText().toString());
        }
        // Past the last frame the replay keeps running but sends nothing.
        idleTwoSeconds();
        assertEquals("90.4", speed.getText().toString());
    }

    private static void idleTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
