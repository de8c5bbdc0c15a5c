/*
 * Runs MainActivity under Robolectric and, every two simulated seconds up to 24, prints the text
 * of txt_speed and any new log lines tagged MainActivity.
 */
package com.ixtatia.mbtrucks.dummyApp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here, and prints what it shows as the demo replays.
 * Run with: mvn -q test-compile exec:java@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView speed = activity.findViewById(AppResources.Ids.txt_speed);
        int printed = 0;
        for (int second = 2; second <= 24; second += 2) {
            // Moves the main looper's clock forward two seconds and runs the replay work that
            // falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println(second + " s: txt_speed shows \"" + speed.getText() + "\"");
            List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("MainActivity");
            // printed carries over between rounds and getLogsForTag returns every entry so far, so
            // each entry is printed once.
            for (; printed < logged.size(); printed++) {
                System.out.println("      log: " + logged.get(printed).msg);
            }
        }
    }
}
