/*
 * Declares the success and failure outcomes reported for a banner load.
 */
package app.ads;

/**
 * Told how a banner load ended.
 */
public interface BannerCallback {
    void onAdLoaded();

    void onAdFailed();
}
