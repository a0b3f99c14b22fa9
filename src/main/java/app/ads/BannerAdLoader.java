/*
 * Picks one banner network per call by rotating a persisted slot index, then builds the matching
 * view and attaches a listener that fills the given container when loading finishes. The slot is
 * saved before loading starts, so a failed load still advances the rotation.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.zzej;

public abstract class BannerAdLoader {
    public static void loadBanner(Activity activity, RelativeLayout banner, BannerCallback callback) {
        // Slots 0-3 are AppLovin zones, slot 4 is an AdMob ad unit.
        String[] code = {
                "APPLOVIN_ZONE_ID_1",
                "APPLOVIN_ZONE_ID_2",
                "APPLOVIN_ZONE_ID_3",
                "APPLOVIN_ZONE_ID_4",
                "ca-app-pub-0000000000000000/0000000000"
        };
        SharedPreferences prefs = activity.getSharedPreferences("banner", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Advances the stored slot modulo 5. A stored 3 gives 4, which is AdMob, and a stored 4
        // wraps to 0. With nothing stored, the first call uses slot 1.
        int count = (prefs.getInt("code", 0) + 1) % 5;
        editor.putInt("code", count);
        editor.apply();
        if (count == 4) {
            zzej.c().d(activity, new NoOpInitializationListener(0));
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(code[count]);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner view is not added to the container here; the listener adds it only once a
            // load succeeds.
            mAdView.setAdListener(new AdViewListener(callback, banner, mAdView));
        } else {
            AppLovinAdView appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, code[count], activity);
            appLovinAdView.loadNextAd();
            appLovinAdView.setAdLoadListener(new AppLovinAdListener(callback, banner, appLovinAdView));
        }
    }
}
