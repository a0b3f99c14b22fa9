/*
 * AppLovin counterpart of AdViewListener, with the same container handling. The callback hears the
 * result first. The container is then cleared and either gets the AppLovinAdView added or falls
 * back to the banner_ads drawable as its background.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import id.welvavo.cutewallpaper.R;

public final class AppLovinAdListener implements AppLovinAdLoadListener {
    public final BannerCallback callback;
    public final AppLovinAdView adView;
    public final ViewGroup container;

    public AppLovinAdListener(BannerCallback callback, RelativeLayout container, AppLovinAdView adView) {
        this.callback = callback;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void adReceived(AppLovinAd ad) {
        callback.onAdLoaded();
        container.removeAllViews();
        container.setBackgroundResource(0);
        container.addView(adView);
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        callback.onAdFailed();
        container.removeAllViews();
        container.setBackgroundResource(0);
        // The callback gets no error details, and any failure ends with this placeholder
        // background.
        container.setBackgroundResource(R.drawable.banner_ads);
    }
}
