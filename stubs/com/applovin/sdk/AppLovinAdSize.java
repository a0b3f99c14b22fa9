/*
 * Only BANNER, with no width or height, unlike AppLovin's sizes.
 */
package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad sizes.
 */
public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}
