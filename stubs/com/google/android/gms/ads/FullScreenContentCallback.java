/*
 * Lacks AdMob's click, impression and show-failure callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's FullScreenContentCallback.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
