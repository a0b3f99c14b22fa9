/*
 * Robolectric tests for banner rotation over network slots, banner reload after a failure on the
 * main screen, retries stopping when offline, and the consent loader's load-then-show order. Each
 * test idles the main looper to let posted loads and callbacks run, since nothing is reported
 * during the calling method.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzej;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adevents.LoadListener;
import adevents.ShowListener;
import consent.ConsentLoader;
import gallery.DetailCallbacks;
import gallery.MainCallbacks;
import id.welvavo.cutewallpaper.DetailActivity;
import id.welvavo.cutewallpaper.MainActivity;
import id.welvavo.cutewallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One object records every callback in call order as a short name, so it can serve as any of
     * the three listener types.
     */
    static class Recorder implements BannerCallback, LoadListener, ShowListener {
        final List<String> events = new ArrayList<>();

        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed() { events.add("failed"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClosed() { events.add("closed"); }
    }

    @Test
    public void bannerSlotsRotateOverAppLovinZonesThenAdMob() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Clearing the store makes the rotation start from its fresh state, whatever earlier tests
        // stored.
        activity.getSharedPreferences("banner", 0).edit().clear().commit();
        List<RelativeLayout> containers = new ArrayList<>();
        Recorder recorder = new Recorder();
        for (int i = 0; i < 5; i++) {
            containers.add(new RelativeLayout(activity));
            BannerAdLoader.loadBanner(activity, containers.get(i), recorder);
        }
        // Banners load asynchronously; idling runs them before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh store starts at slot 1: zones 2, 3 and 4, then the AdMob unit, then zone 1.
        String[] zones = {"APPLOVIN_ZONE_ID_2", "APPLOVIN_ZONE_ID_3", "APPLOVIN_ZONE_ID_4", null, "APPLOVIN_ZONE_ID_1"};
        for (int i : new int[]{0, 1, 2, 4}) {
            assertEquals(zones[i], ((AppLovinAdView) containers.get(i).getChildAt(0)).zoneId);
            // A banner that loaded leaves no placeholder background.
            assertNull(containers.get(i).getBackground());
        }
        assertEquals("ca-app-pub-0000000000000000/0000000000", ((AdView) containers.get(3).getChildAt(0)).adUnitId);
        assertTrue(zzej.c().initialized);
        // Five loads give five callbacks, one each.
        assertEquals(5, recorder.events.size());
        // After five loads the stored slot code is back at 0.
        assertEquals(0, activity.getSharedPreferences("banner", 0).getInt("code", -1));
    }

    @Test
    public void mainScreenBannersLoadInTurnAndAFailedBannerReloads() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the ads report, which dismisses the loading dialog and leaves one view in
        // each container.
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(1, activity.bannerLayout.getChildCount());
        assertNull(activity.bannerLayout.getBackground());
        assertEquals(1, activity.adLayout.getChildCount());

        AppLovinAdView view = (AppLovinAdView) activity.bannerLayout.getChildAt(0);
        // Simulates an AppLovin failure with error code 204. The view is removed and the
        // banner_ads drawable is shown at once, before any reload.
        new AppLovinAdListener(new MainCallbacks(activity, 0), activity.bannerLayout, view).failedToReceiveAd(204);
        assertEquals(0, activity.bannerLayout.getChildCount());
        assertEquals(R.drawable.banner_ads, shadowOf(activity.bannerLayout.getBackground()).getCreatedFromResId());
        // The posted reload then puts a new banner in and clears the placeholder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.bannerLayout.getChildCount());
        assertNull(activity.bannerLayout.getBackground());

        Recorder recorder = new Recorder();
        // An AdMob banner failure reports once through the callback, with the same removal and
        // placeholder.
        new AdViewListener(recorder, activity.adLayout, new AdView(activity)).onAdFailedToLoad(new LoadAdError());
        assertEquals(List.of("failed"), recorder.events);
        assertEquals(0, activity.adLayout.getChildCount());
        assertEquals(R.drawable.banner_ads, shadowOf(activity.adLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void offlineRetriesStopAndCloseTheLoadingDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("img", R.drawable.i1)).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        // Neither screen has an active network, so retries have nothing to load.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(detail.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.loadingDialog.show();
        detail.loadingDialog.show();
        new MainCallbacks(main, 0).onAdFailed();
        new MainCallbacks(main, 2).onAdFailed();
        new DetailCallbacks(detail, 0).onAdFailed();
        new DetailCallbacks(detail, 2).onAdFailed();
        // At most 50 tasks run, so endless retries fail the isIdle check instead of hanging the
        // test.
        for (int i = 0; i < 50 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        // Giving up must still dismiss both loading dialogs and leave the main banner placeholder
        // in place.
        assertFalse(main.loadingDialog.isShowing());
        assertFalse(detail.loadingDialog.isShowing());
        assertEquals(R.drawable.banner_ads, shadowOf(main.bannerLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void consentLoaderLoadsThenShowsOneFullScreenAd() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Recorder recorder = new Recorder();
        ConsentLoader.load(activity, recorder, recorder);
        // Nothing is reported during load itself.
        assertTrue(recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Loaded comes before opened and closed, matching the order in ConsentLoader.loadAd.
        assertEquals(List.of("loaded", "opened", "closed"), recorder.events);

        // A failed full-screen load runs loadAds() again, whose load dismisses the loading dialog.
        activity.loadingDialog.show();
        new MainCallbacks(activity, 2).onAdFailed();
        // The reload is posted, so the dialog stays up until the looper runs.
        assertTrue(activity.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());
    }
}
