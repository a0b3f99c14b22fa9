/*
 * Handles the result of an AdMob banner load for one container: on success it tells the
 * BannerCallback, empties the container and adds the AdView; on failure it tells the callback,
 * empties the container and shows the banner_ads drawable instead.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import id.welvavo.cutewallpaper.R;

public final class AdViewListener extends AdListener {
    public final BannerCallback callback;
    public final AdView adView;
    public final ViewGroup container;

    public AdViewListener(BannerCallback callback, RelativeLayout container, AdView adView) {
        this.callback = callback;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailed();
        container.removeAllViews();
        // The background is reset to none before the placeholder drawable is applied.
        container.setBackgroundResource(0);
        container.setBackgroundResource(R.drawable.banner_ads);
    }

    @Override
    public final void onAdLoaded() {
        callback.onAdLoaded();
        container.removeAllViews();
        container.setBackgroundResource(0);
        container.addView(adView);
    }
}
