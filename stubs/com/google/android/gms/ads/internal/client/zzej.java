package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for AdMob's MobileAds client: initialising has nothing to reach, so it completes at
 * once.
 */
public class zzej {
    private static final zzej INSTANCE = new zzej();
    public boolean initialized;

    public static zzej c() {
        return INSTANCE;
    }

    /**
     * Calls the listener before returning; AdMob reports completion asynchronously.
     */
    public void d(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        listener.onInitializationComplete();
    }
}
