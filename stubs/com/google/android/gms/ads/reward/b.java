// Stand-in for the ad SDK's rewarded-video listener, known here only by its obfuscated name.
package com.google.android.gms.ads.reward;

public interface b {
}
