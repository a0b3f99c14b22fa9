package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for Google's consent SDK entry point.
 */
public final class UserMessagingPlatform {
    /**
     * Returns a new instance on each call, so an earlier update doesn't carry over, unlike the
     * SDK, which shares one.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
