/*
 * Gives every screen the two failure counters that the ad callbacks update.
 */
package base;

import android.app.Activity;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends Activity {
    /**
     * Failed loads so far of the banner and of the full-screen ad, counted by MainCallbacks and
     * DetailCallbacks.
     */
    public int bannerFailures;
    public int adFailures;
}
