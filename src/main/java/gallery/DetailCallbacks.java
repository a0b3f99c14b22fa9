/*
 * Ad callbacks for DetailActivity whose behaviour depends on kind. Kind 0 loads into bannerLayout
 * and, once loaded, closes the loading dialog and chains a kind 1 load into adLayout. Kind 1
 * ignores both outcomes. Other kinds close the dialog when loaded and rerun loadAds when they
 * fail. The failure counters live on the activity, so they persist across the new callback object
 * each retry creates; open and close events are ignored.
 */
package gallery;

import adevents.LoadListener;
import adevents.ShowListener;

import app.ads.BannerCallback;
import app.ads.BannerAdLoader;

import id.welvavo.cutewallpaper.DetailActivity;

public final class DetailCallbacks implements BannerCallback, LoadListener, ShowListener {
    public final int kind;
    public final DetailActivity activity;

    public DetailCallbacks(DetailActivity detailActivity, int kind) {
        this.kind = kind;
        this.activity = detailActivity;
    }

    @Override
    public final void onAdFailed() {
        switch (this.kind) {
            case 0: {
                DetailActivity detailActivity = this.activity;
                // Every failure starts a fresh kind 0 load into the same layout, until the five
                // slots have each failed once; then the loading dialog is closed.
                if (++detailActivity.bannerFailures < 5) {
                    BannerAdLoader.loadBanner(detailActivity, detailActivity.bannerLayout, new DetailCallbacks(detailActivity, 0));
                } else if (detailActivity.loadingDialog.isShowing()) {
                    detailActivity.loadingDialog.dismiss();
                }
                return;
            }
            // Kind 1 neither retries nor touches the dialog, so its outcome ends the chain.
            case 1:
                return;
            default: {
                // Other kinds restart the whole sequence through loadAds, up to five loads in
                // all; then the loading dialog is closed.
                if (++this.activity.adFailures < 5) {
                    this.activity.loadAds();
                } else if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                DetailActivity detailActivity = this.activity;
                // The second banner goes to adLayout with kind 1, so its success or failure
                // triggers nothing further.
                BannerAdLoader.loadBanner(detailActivity, detailActivity.adLayout, new DetailCallbacks(detailActivity, 1));
                return;
            case 1:
                return;
            default:
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }
}
