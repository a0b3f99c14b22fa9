package gallery;

import adevents.LoadListener;
import adevents.ShowListener;

import app.ads.BannerCallback;
import app.ads.BannerAdLoader;

import id.welvavo.cutewallpaper.MainActivity;

/**
 * kind 0 handles bannerLayout, kind 1 adLayout, any other kind the loadAds path; kind 1 ignores
 * all events.
 */
public final class MainCallbacks implements BannerCallback, LoadListener, ShowListener {
    public final int kind;
    public final MainActivity activity;

    public MainCallbacks(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailed() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // Each failure reloads the same layout with a new kind 0 callback, until the five
                // slots have each failed once; then the loading dialog is closed.
                if (++mainActivity.bannerFailures < 5) {
                    BannerAdLoader.loadBanner(mainActivity, mainActivity.bannerLayout, new MainCallbacks(mainActivity, 0));
                } else if (mainActivity.loadingDialog.isShowing()) {
                    mainActivity.loadingDialog.dismiss();
                }
                return;
            }
            case 1:
                return;
            default: {
                // Other kinds start the load sequence again via loadAds, up to five loads in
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
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                MainActivity mainActivity = this.activity;
                // adLayout is loaded only once the first banner has succeeded.
                BannerAdLoader.loadBanner(mainActivity, mainActivity.adLayout, new MainCallbacks(mainActivity, 1));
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
