// Stand-in for the ad SDK's internal click listener type, known here only by its obfuscated name.
package com.google.android.gms.internal;

public interface agt {
}
