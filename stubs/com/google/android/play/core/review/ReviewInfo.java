package com.google.android.play.core.review;

/**
 * Stand-in for Play Core's ReviewInfo: what a review request gives to launch the flow with.
 */
public final class ReviewInfo {
}
