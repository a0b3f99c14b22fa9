/*
 * Holds no seeker logic; only the time converter interface exists.
 */
package com.applovin.exoplayer2.e;

/**
 * Stand-in for the media engine's binary search seeker.
 */
public class a {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
