/*
 * Three fixed validity states with codes 1, 2 and 3. fromValue turns a raw code into one of them.
 */
package com.teldatro.sdk.api.data;

import com.teldatro.sdk.api.state.NamedState;

public class ValidState extends NamedState {
    public static final ValidState VALID = new ValidState(1, "Valid");
    public static final ValidState NOT_AVAILABLE = new ValidState(2, "Not Available");
    public static final ValidState ERROR = new ValidState(3, "Error");

    private ValidState(int code, String name) {
        super(code, name);
    }

    /**
     * Every code other than 1 and 3 falls to NOT_AVAILABLE, so 2, 0 and 99 all give NOT_AVAILABLE
     * and null is never returned.
     */
    public static ValidState fromValue(int value) {
        switch (value) {
            case 1: {
                return VALID;
            }
            case 3: {
                return ERROR;
            }
            default: {
                return NOT_AVAILABLE;
            }
        }
    }
}
