/*
 * Has no timestamp or release method, unlike the engine's output buffer.
 */
package com.applovin.exoplayer2.c;

/**
 * Stand-in for the media engine's decoder output buffer; its owner takes it back.
 */
public class i {
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
