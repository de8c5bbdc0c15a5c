/*
 * Read access to one topic's value and its validity state.
 */
package com.teldatro.sdk.api.data;

public interface VehicleData {
    int getTopic();

    Object getValue();

    ValidState getState();

    Long getLongValue();

    Float getFloatValue();
}
