package com.applovin.exoplayer2.m;

import android.view.Display;

/**
 * Stand-in for the media engine's video frame release helper: keeps the default display's refresh
 * rate.
 */
public class m {
    public float refreshRate;

    public interface b {
        interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }

    public static void a(m helper, Display display) {
        // Throws on a null display, which the engine's helper accepts by leaving its vsync timing
        // unset.
        helper.refreshRate = display.getRefreshRate();
    }
}
