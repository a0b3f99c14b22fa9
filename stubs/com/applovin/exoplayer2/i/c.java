package com.applovin.exoplayer2.i;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's subtitle decoder: keeps the output buffers given back to it.
 */
public class c {
    public final ArrayList<k> released = new ArrayList<>();

    public static void a(c decoder, k buffer) {
        // Keeps the buffer as given; the engine's decoder clears it and returns it to a free pool.
        decoder.released.add(buffer);
    }
}
