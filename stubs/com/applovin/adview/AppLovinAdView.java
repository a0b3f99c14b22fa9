/*
 * The ad size is ignored and the view fills its parent, where AppLovin's view takes the given
 * size.
 */
package com.applovin.adview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

/**
 * Stand-in for AppLovin's banner view, with no ad network: a plain green view whose load
 * succeeds later on the main looper, or fails when the device has no connection.
 */
public class AppLovinAdView extends View {
    public final String zoneId;
    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize adSize, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
        setBackgroundColor(0xFF2E7D32);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        NetworkInfo network = getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (network != null && network.isConnected()) {
                adLoadListener.adReceived(new AppLovinAd());
            } else {
                adLoadListener.failedToReceiveAd(-1009);
            }
        });
    }
}
