package com.applovin.sdk;

/**
 * Stand-in for a loaded AppLovin ad.
 */
public final class AppLovinAd {
}
