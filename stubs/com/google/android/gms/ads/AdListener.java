package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener: m() is told of a loaded ad.
 */
public abstract class AdListener {
    public void m() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
