/*
 * A final wrapper around a single ajl built from the given Context. Every public method forwards
 * its argument to the matching method of that object.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.b;
import com.google.android.gms.common.internal.ad;
import com.google.android.gms.internal.agt;
import com.google.android.gms.internal.ajl;

public final class g {
    private final ajl a;

    public g(Context context) {
        a = new ajl(context);
        ad.a(context, "Context cannot be null");
    }

    public final void a()
    {
        a.a();
    }

    public final void a(a_2 listener) {
        a.a(listener);
        // Every listener is forwarded once. If it is also an agt, it is forwarded again through
        // the agt overload, and null is passed to that overload as well, while a non-null listener
        // of another type is not.
        if (listener != null && (listener instanceof agt)) {
            a.a((agt)listener);
        } else if (listener == null) {
            a.a((agt) null);
        }
    }

    public final void a(c_2 request) {
        a.a(request.a());
    }

    public final void a(b rewardListener)
    {
        a.a(rewardListener);
    }

    public final void a(String adUnitId) {
        a.a(adUnitId);
    }

    public final void a(boolean paramBoolean)
    {
        a.a(paramBoolean);
    }

    public final void b(boolean paramBoolean)
    {
        a.b(paramBoolean);
    }
}
