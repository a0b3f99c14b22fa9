/*
 * Lacks AdMob's click, impression, open and close callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
