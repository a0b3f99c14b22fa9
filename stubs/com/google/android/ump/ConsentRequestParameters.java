package com.google.android.ump;

/**
 * Stand-in for the consent SDK's request parameters.
 */
public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
