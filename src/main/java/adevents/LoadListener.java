/*
 * Declares the two outcomes a full-screen ad load reports: success or failure.
 */
package adevents;

/**
 * Told how a full-screen ad load ended.
 */
public interface LoadListener {
    void onAdLoaded();

    void onAdFailed();
}
