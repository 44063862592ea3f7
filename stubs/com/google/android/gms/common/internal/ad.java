// Stand-in for the ad SDK's argument checks, known here only by its obfuscated name.
package com.google.android.gms.common.internal;

public final class ad {
    /** Returns the reference, or throws with the message when it is null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
