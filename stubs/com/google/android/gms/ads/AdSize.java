package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize; h is the banner size.
 */
public final class AdSize {
    public static final AdSize h = new AdSize();
}
