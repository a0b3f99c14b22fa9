package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core's review manager: a review request always succeeds, and the review flow
 * shows nothing; flowsLaunched counts the flows launched.
 */
public class zzd {
    public static int flowsLaunched;
    public final zzi service;

    public zzd(zzi service) {
        this.service = service;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        flowsLaunched++;
        return new Task<>(null);
    }
}
