// Stand-in for the ad SDK's ad listener, known here only by its obfuscated name.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    /** The ad was opened. */
    public void b() {
    }
}
