package com.applovin.exoplayer2.e;

/**
 * Stand-in for the media engine's stream metadata: a(timeUs) is the sample index at that time.
 */
public class p {
    public final int sampleRate;

    public p(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        // No clamp to the stream's sample range, which the engine's metadata applies.
        return timeUs * sampleRate / 1_000_000L;
    }
}
