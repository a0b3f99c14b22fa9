package com.applovin.exoplayer2.i;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's subtitle decoder: keeps the output buffers given back to it.
 */
public class c_2 {
    public final ArrayList<k_2> released = new ArrayList<>();

    public static void a(c_2 decoder, k_2 buffer) {
        decoder.released.add(buffer);
    }
}
