package com.applovin.exoplayer2.e;

/**
 * Stand-in for the media engine's binary search seeker.
 */
public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
