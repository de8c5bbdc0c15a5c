/*
 * Checked exception that VehicleClient throws for connection, binding and topic failures,
 * optionally wrapping the underlying cause.
 */
package com.quatarel.sdk.lib.android.vehicle;

@SuppressWarnings("serial")
public class VehicleException extends Exception {

    public VehicleException() {
        super();
    }

    public VehicleException(String message) {
        super(message);
    }

    public VehicleException(String message, Throwable cause) {
        super(message, cause);
    }
}
