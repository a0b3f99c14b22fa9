/*
 * Takes no InitializationStatus, which AdMob's listener receives.
 */
package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's initialization listener.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
