package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i;

/**
 * Stand-in for the media engine's subtitle output buffer.
 */
public class k extends i {
}
