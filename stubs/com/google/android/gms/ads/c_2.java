// Stand-in for the ad SDK's ad request (c_2) and its builder (c_2.a), known here only by their
// obfuscated names. The stand-in request carries nothing.
package com.google.android.gms.ads;

public final class c_2 {

    /** The form of the request that is handed on to the loader. */
    public final c_2 a() {
        return this;
    }

    public static final class a {
        /** Builds the request. */
        public final c_2 a() {
            return new c_2();
        }
    }
}
