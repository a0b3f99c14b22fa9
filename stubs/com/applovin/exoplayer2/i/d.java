package com.applovin.exoplayer2.i;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's cues decoder: keeps the output buffers given back to it.
 */
public class d {
    public final ArrayList<k> released = new ArrayList<>();

    /**
     * Accepts duplicates and clears nothing; the engine's cues decoder rejects a repeat and clears
     * each buffer.
     */
    public void a(k buffer) {
        released.add(buffer);
    }
}
