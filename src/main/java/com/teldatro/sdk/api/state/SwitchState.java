/*
 * A three-valued switch: off, on and unknown.
 */
package com.teldatro.sdk.api.state;

public final class SwitchState extends NamedState {

    public static final SwitchState UNKNOWN = new SwitchState(-1, "Unknown");
    public static final SwitchState ON = new SwitchState(1, "On");
    public static final SwitchState OFF = new SwitchState(0, "Off");

    private SwitchState(int code, String name) {
        super(code, name);
    }

    /**
     * Only 0 and 1 are recognised. Any other value, such as -1 or 2, gives UNKNOWN, never null.
     */
    public static SwitchState fromValue(int value) {
        switch (value) {
            case 0: {
                return OFF;
            }
            case 1: {
                return ON;
            }
            default: {
                return UNKNOWN;
            }
        }
    }
}
