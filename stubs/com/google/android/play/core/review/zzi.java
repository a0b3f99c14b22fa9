package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stand-in for Play Core's review service.
 */
public class zzi {
    public final Context context;

    public zzi(Context context) {
        this.context = context;
    }
}
