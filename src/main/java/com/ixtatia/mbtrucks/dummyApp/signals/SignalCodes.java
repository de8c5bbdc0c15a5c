/*
 * Singleton that hands out a fixed list of two integer codes, 1011 followed by 1010.
 */
package com.ixtatia.mbtrucks.dummyApp.signals;

public final class SignalCodes {

    public static final SignalCodes instance = new SignalCodes();

    private static final int[] codes = { 1011, 1010 };

    /**
     * Returns the shared static array itself, so callers must not write to it.
     */
    public final int[] getCodes() {
        return codes;
    }

    private SignalCodes() {
    }

}
