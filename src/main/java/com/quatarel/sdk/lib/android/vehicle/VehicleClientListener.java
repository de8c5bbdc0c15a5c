/*
 * Callbacks a client app implements: VehicleClient reports connection changes, and
 * FrontendListenerImpl's Handler delivers data and errors.
 */
package com.quatarel.sdk.lib.android.vehicle;

import com.teldatro.sdk.api.data.Labeled;
import com.teldatro.sdk.api.data.VehicleData;

public interface VehicleClientListener {

    public void onConnected();

    public void onDisconnected();

    public void onData(VehicleData message);

    public void onLabeled(Labeled error);
}
