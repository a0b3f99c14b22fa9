/*
 * onCreate fills the layout from the starting intent and opens a non-cancellable loading dialog.
 * It then starts the banner load and the consent-gated full-screen load together. The dialog is
 * left open for the ad callbacks given this activity to close, as the tests show once the main
 * looper has run.
 */
package id.welvavo.cutewallpaper

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import base.BaseActivity

import app.ads.BannerAdLoader

import gallery.ClickHandler
import gallery.DetailCallbacks

import consent.ConsentLoader

/**
 * Detail screen: shows one wallpaper with buttons to set it as the wallpaper and to open its
 * source link, and loads the banner and consent-driven ads like MainActivity.
 */
class DetailActivity : BaseActivity() {

    lateinit var bannerLayout: RelativeLayout
    /**
     * Second ad container; DetailActivityTest expects it to hold one view after loading.
     */
    lateinit var adLayout: RelativeLayout
    /**
     * Blocks the screen until the ad callbacks dismiss it.
     */
    lateinit var loadingDialog: ProgressDialog

    companion object {
        /**
         * Kind passed to the banner's DetailCallbacks; loadAds uses 2 for the load listener and 3
         * for the show listener.
         */
        const val STATE_INITIAL: Int = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)

        // A missing img extra gives resource 0, which leaves the view without an image.
        findViewById<ImageView>(R.id.img_detail).setImageResource(intent.getIntExtra("img", 0))
        // Both handlers get the same intent; kind 1 sets the wallpaper and kind 0 opens the url
        // extra, as DetailActivityTest checks.
        findViewById<Button>(R.id.btn_set_wallpaper).setOnClickListener(ClickHandler(this, 1, intent))
        findViewById<Button>(R.id.btn_source).setOnClickListener(ClickHandler(this, 0, intent))
        bannerLayout = findViewById<RelativeLayout>(R.id.relativeLayout1)
        adLayout = findViewById<RelativeLayout>(R.id.relativeLayout2)
        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage("Loading")
        // Not cancellable, so back can't dismiss it before the ads report.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        BannerAdLoader.loadBanner(this, bannerLayout, DetailCallbacks(this, STATE_INITIAL))
        loadAds()
    }

    /**
     * MainActivity finished when this screen opened, so back starts it again.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Each call runs a new consent check and full-screen load, so it can also be run again after a
     * failure.
     */
    fun loadAds() {
        ConsentLoader.load(
            this,
            DetailCallbacks(this, 2),
            DetailCallbacks(this, 3)
        )
    }
}
