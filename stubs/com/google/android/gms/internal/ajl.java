// Stand-in for the ad SDK's interstitial ad behind com.google.android.gms.ads.g: no network; a load
// reports "loaded" to the listener on the main thread after the call returns, and show() puts up a
// full-screen solid colour once loaded.
package com.google.android.gms.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.reward.b;

public final class ajl {
    private final Context context;
    private a_2 listener;
    private boolean loaded;

    public ajl(Context context) {
        this.context = context;
    }

    public final void a(a_2 listener) {
        this.listener = listener;
    }

    // The ad unit id, the click listener, the reward listener and the two flags are taken and have
    // no effect here.
    public final void a(String adUnitId) {
    }

    public final void a(agt clickListener) {
    }

    public final void a(b rewardListener) {
    }

    public final void a(boolean immersive) {
    }

    public final void b(boolean manualImpressions) {
    }

    /** Loads an ad for the request. */
    public final void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // loaded is never reset, so a() shows the ad on every call, unlike the SDK
                // interstitial, which must load again after each show and whose loads can fail.
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    /** Shows the loaded ad; does nothing before it has loaded. */
    public final void a() {
        if (!loaded) {
            return;
        }
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(63, 81, 181));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.show();
    }
}
