/*
 * Runs the consent check and, only when it allows ads, loads an interstitial and shows it at once.
 * Every failure path ends in loadListener.onAdFailed: a consent error, ads not allowed, or a
 * failed load. So each call gives one load outcome. Show outcomes follow only a successful load.
 * Both stages finish asynchronously, so nothing is reported during the call itself.
 */
package consent;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import adevents.LoadListener;
import adevents.ShowListener;

/**
 * Gathers consent, then loads and shows one full-screen ad.
 */
public abstract class ConsentLoader {
    public static void load(Activity activity, LoadListener loadListener, ShowListener showListener) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> {
            // Ads are requested only when the consent service allows it.
            if (consentInformation.canRequestAds()) {
                loadAd(activity, loadListener, showListener);
            } else {
                loadListener.onAdFailed();
            }
        }, formError -> loadListener.onAdFailed());
    }

    public static void loadAd(Activity activity, LoadListener loadListener, ShowListener showListener) {
        // Each call builds a fresh request and keeps no loaded ad, so every call loads and shows a
        // new one.
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Load success is reported before the ad is shown, so the order seen is loaded,
                // opened, closed.
                loadListener.onAdLoaded();
                // The content callback is set before show so the opening is not missed.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        showListener.onAdOpened();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        showListener.onAdClosed();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The load error detail is dropped; listeners learn only that the load failed.
                loadListener.onAdFailed();
            }
        });
    }
}
