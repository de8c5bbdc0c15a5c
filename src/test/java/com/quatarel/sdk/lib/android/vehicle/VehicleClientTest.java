/*
 * Drives the VehicleClient singleton against a platform set up with StubPlatform.install and
 * records every listener callback as a string in calls. The tests cover data delivery for
 * registered topics, refusal to connect without a platform or twice, and the checks
 * registerForTopics makes. Each connect is followed by idle() so the connection is complete before
 * the next step, and @After disconnects the shared client.
 */
package com.quatarel.sdk.lib.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quatarel.platform.StubPlatform;
import com.quatarel.platform.StubVehicleService;
import com.teldatro.sdk.api.data.InvalidTopic;
import com.teldatro.sdk.api.data.Labeled;
import com.teldatro.sdk.api.data.ValidState;
import com.teldatro.sdk.api.data.VehicleData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VehicleClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final VehicleClient client = VehicleClient.INSTANCE;
    private final List<String> calls = new ArrayList<>();
    private final VehicleClientListener listener = new VehicleClientListener() {
        public void onConnected() {
            calls.add("connected");
        }

        public void onDisconnected() {
            calls.add("disconnected");
        }

        public void onData(VehicleData data) {
            // Formats a value as topic=value state, for example 1011=42.5 Valid.
            calls.add(data.getTopic() + "=" + data.getValue() + " " + data.getState().getName());
        }

        public void onLabeled(Labeled error) {
            calls.add(error.getLabel() + " " + ((InvalidTopic) error).getTopicId());
        }
    };

    /**
     * Without this, the next test's connect would be refused with "Client already connected!".
     */
    @After
    public void disconnect() {
        client.disconnect();
    }

    @Test
    public void publishedValuesReachOnData() throws Exception {
        StubVehicleService platform = StubPlatform.install(app, 1, 4, 0, 0);
        client.connect(listener, app);
        idle();
        client.registerForTopics(1011, 1010);
        client.registerForTopics(4711);
        platform.publish(1011, 42.5f, ValidState.VALID);
        platform.publish(1010, 7L, ValidState.ERROR);
        // 1012 was never registered, so it must not show up in calls.
        platform.publish(1012, 1.0f, ValidState.VALID);
        idle();
        // The invalid-topic report for 4711 comes before the data, and each state prints by its
        // name.
        assertEquals(List.of("connected", "Topic invalid 4711", "1011=42.5 Valid", "1010=7 Error"),
                calls);
    }

    @Test
    public void connectIsRefusedWhileConnectedAndWithoutPlatform() throws Exception {
        // Nothing is installed yet in this test, so connect finds no service to bind to.
        VehicleException noPlatform =
                assertThrows(VehicleException.class, () -> client.connect(listener, app));
        assertEquals("Could not find VehicleService to bind to", noPlatform.getMessage());

        StubPlatform.install(app, 1, 4, 0, 0);
        client.connect(listener, app);
        idle();
        assertTrue(client.isConnected());
        // A second connect on a connected client throws instead of binding again.
        VehicleException twice =
                assertThrows(VehicleException.class, () -> client.connect(listener, app));
        assertEquals("Client already connected!", twice.getMessage());
    }

    @Test
    public void registerForTopicsNeedsConnectionAndTopics() throws Exception {
        // Registering before any connect throws.
        VehicleException notConnected =
                assertThrows(VehicleException.class, () -> client.registerForTopics(1011));
        assertEquals("Not connected to remote service", notConnected.getMessage());

        StubPlatform.install(app, 1, 4, 0, 0);
        client.connect(listener, app);
        idle();
        VehicleException noTopics =
                assertThrows(VehicleException.class, () -> client.registerForTopics());
        assertEquals("No topics specified", noTopics.getMessage());
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, which is where connecting and the callbacks
        // complete in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
