package com.applovin.exoplayer2.i;

import java.util.ArrayList;

/**
 * Stand-in for the media engine's cues decoder: keeps the output buffers given back to it.
 */
public class d_2 {
    public final ArrayList<k_2> released = new ArrayList<>();

    public void a(k_2 buffer) {
        released.add(buffer);
    }
}
