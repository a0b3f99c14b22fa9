/*
 * Builds the app's main screen. On creation it runs a license check, marks the window secure,
 * shows a blocking loading dialog, starts banner and consent-driven ad loading, then builds a
 * wallpaper list from 100 drawables, each paired with a web link, and shows it in a one-column
 * RecyclerView through PhotoAdapter. On every resume it asks the in-app update API for update info
 * and hands it to UpdateInfoListener with request code 25. onActivityResult matches that same code
 * to report an update that did not finish with RESULT_OK.
 */
package id.welvavo.cutewallpaper

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.enums.Display
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import base.BaseActivity

import app.ads.BannerAdLoader

import gallery.MainCallbacks
import gallery.PhotoAdapter
import gallery.PhotoItem

import catalog.WallpaperCatalog

import consent.ConsentLoader

import tasks.UpdateInfoListener

/**
 * Each override calls its BaseActivity counterpart first, so setup in the base class runs before
 * the steps here.
 */
class MainActivity : BaseActivity() {

    /**
     * All six lateinit fields are assigned only in onCreate, so reading any of them before
     * onCreate has reached its assignment throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * The list is handed by reference to PhotoAdapter at the end of onCreate, so its order (i1
     * first, i100 last) is the order of the rows on screen.
     */
    lateinit var wallpapers: ArrayList<PhotoItem>
    lateinit var adapter: PhotoAdapter
    /**
     * Held as a field rather than a local so that code outside onCreate, including the callbacks
     * built with this activity, can reach the dialog after onCreate returns.
     */
    lateinit var loadingDialog: ProgressDialog
    lateinit var bannerLayout: RelativeLayout
    lateinit var adLayout: RelativeLayout

    /**
     * Holds only the state code that is passed to the banner callbacks.
     */
    companion object {
        /**
         * Passed to the first MainCallbacks. The ad-consent callbacks in loadAds get the literals
         * 2 and 3 instead, so the three callback objects carry distinct codes.
         */
        const val STATE_INITIAL: Int = 0
    }

    /**
     * The order matters. The license check is started first. setContentView must run before any
     * findViewById, because the views do not exist until the layout is inflated. The dialog and
     * the ad loaders come next, and the list and adapter come last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configures the license checker. It verifies the Google Play license against the given
        // public key and shows its verdict as a dialog. It requires that the installer was Google
        // Play, and it also checks whether the build is debuggable. The outcome is stored in the
        // shared preferences file "my_app_preferences" under the key "valid_license".
        var checker = PiracyChecker(this)
            .enableGooglePlayLicensing("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiNQTj3GKxMi/Y9QDXlj9F7As+5LJzjdTaJp8wP0rJEbP5RLUVZb2jhFKJhsg4MFNBjNI4pfvAhcAy0KUEudZX84GgHzM3x2dZ75w2uPlzImvB+RuLolVofQghe/KqEmqbmkeg/H8tG04yF82H97AEy9MeSg9duDkIrfM8UNk168SJAfIEfzBHV0/LMXLaFHzNjPYF2b8bipuM7Pf/agIHMYlrSGfDfUoALAj7EEDtmR1fwWazIHTOIy+b1EGb9KmbPCU7bRwEW64OQc7IuFLAAYzXmGbqHgZ5a7J2sQyWkmCm/CBLw7rRbOe91zbpfhMUIU9vq2i0Y//FJH5XH35BwIDAQAB")
            .display(Display.DIALOG)
            .enableInstallerId(InstallerID.GOOGLE_PLAY)
            .enableDebugCheck(true)
            .saveResultToSharedPreferences("my_app_preferences", "valid_license")
        // Starts the checks. onCreate does not wait for them, so the screen below is built
        // whatever the license result turns out to be.
        checker.start()

        // Passing FLAG_SECURE as both the value and the mask turns on only that flag and leaves
        // the other window flags alone. With it set, the system blocks screenshots and screen
        // recording of this window and hides its content in the recent-apps view.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_main)

        // recycler

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView0)
        bannerLayout = findViewById<RelativeLayout>(R.id.relativeLayout1)
        adLayout = findViewById<RelativeLayout>(R.id.relativeLayout2)
        // The dialog is created and shown before any ad or list work starts. Because it cannot be
        // cancelled, the back key and touches outside it do not close it.
        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage("Loading")
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        // Banner loading is started right after the dialog appears. The callback receives this
        // activity and STATE_INITIAL (0).
        BannerAdLoader.loadBanner(this, bannerLayout, MainCallbacks(this, STATE_INITIAL))
        // Consent-based ad loading starts as soon as the banner request has been issued. It does
        // not wait for the banner to finish.
        loadAds()

        // A fresh list is built on each onCreate, so recreating the activity, for example on
        // rotation, rebuilds all entries rather than keeping the old list.
        wallpapers = ArrayList<PhotoItem>()
        // Each call passes a drawable id, a link and the shared list. The list is filled in call
        // order from i1 to i99.
        WallpaperCatalog.addWallpaper(R.drawable.i1,"https://id.pinterest.com/pin/585256914093798722/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i2,"https://id.pinterest.com/pin/715227984588803364/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i3,"https://id.pinterest.com/pin/394205773644285861/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i4,"https://id.pinterest.com/pin/607845280975528081/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i5,"https://id.pinterest.com/pin/15973773669833113/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i6,"https://id.pinterest.com/pin/190910471694996307/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i7,"https://id.pinterest.com/pin/649433208783746762/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i8,"https://id.pinterest.com/pin/39195459249450177/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i9,"https://id.pinterest.com/pin/8373949299232032/", wallpapers)

        // Entries from i10 onward follow the same pattern. Only the drawable index and the link
        // change from line to line.
        WallpaperCatalog.addWallpaper(R.drawable.i10,"https://id.pinterest.com/pin/110478997102061607/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i11,"https://id.pinterest.com/pin/456552480987904694/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i12,"https://id.pinterest.com/pin/80290805849444288/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i13,"https://id.pinterest.com/pin/907334656153171740/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i14,"https://id.pinterest.com/pin/72902087710716025/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i15,"https://id.pinterest.com/pin/17451517298476651/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i16,"https://id.pinterest.com/pin/589408670001923172/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i17,"https://id.pinterest.com/pin/228909593552054100/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i18,"https://id.pinterest.com/pin/663155113907501892/", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i19,"https://id.pinterest.com/pin/228909593552054100/", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i20,"https://id.pinterest.com/pin/14636767531768984/", wallpapers)
        // From i21 to i100, every entry uses the same search link, so only the drawable tells
        // these rows apart.
        WallpaperCatalog.addWallpaper(R.drawable.i21,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i22,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i23,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i24,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i25,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i26,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i27,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i28,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i29,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i30,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i31,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i32,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i33,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i34,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i35,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i36,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i37,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i38,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i39,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i40,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i41,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i42,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i43,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i44,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i45,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i46,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i47,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i48,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i49,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i50,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i51,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i52,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i53,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i54,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i55,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i56,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i57,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i58,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i59,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i60,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i61,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i62,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i63,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i64,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i65,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i66,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i67,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i68,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i69,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i70,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i71,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i72,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i73,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i74,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i75,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i76,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i77,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i78,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i79,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i80,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i81,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i82,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i83,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i84,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i85,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i86,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i87,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i88,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i89,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i90,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)

        WallpaperCatalog.addWallpaper(R.drawable.i91,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i92,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i93,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i94,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i95,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i96,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i97,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i98,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)
        WallpaperCatalog.addWallpaper(R.drawable.i99,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu", wallpapers)


        // The last entry, i100, is built with the PhotoItem constructor and appended straight onto
        // the list, not through WallpaperCatalog.
        wallpapers.add(PhotoItem(R.drawable.i100,"https://id.pinterest.com/search/pins/?q=wallpaper%20lucu"))

        // The adapter is created only after the list is complete. Rows are therefore drawn from
        // all entries in the order they were added.
        adapter = PhotoAdapter(wallpapers, this)

        // Set the layout manager
        val gridLayoutManager = GridLayoutManager(this, 1)
        // A span count of 1 makes the grid a single column, so each wallpaper row takes the full
        // width and the list scrolls vertically.
        recyclerView.layoutManager = gridLayoutManager

        // Set the adapter to the RecyclerView
        recyclerView.adapter = adapter
    }

    /**
     * Runs on every return to the foreground, not only at first launch, so the update check
     * repeats each time the user comes back to the screen.
     */
    override fun onResume() {
        super.onResume()

        // This value must equal the one in onActivityResult. The two are separate locals, so
        // changing one without the other leaves update results unmatched.
        val REQ_CODE_VERSION_UPDATE = 25
        // A new AppUpdateManager is created on each resume. The one passed to the listener is the
        // same instance that produced the update info.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
        // getAppUpdateInfo works asynchronously. The listener is called only when the query
        // succeeds, and no failure listener is attached, so a failed query produces no reaction
        // here.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
            UpdateInfoListener(
                appUpdateManager,
                REQ_CODE_VERSION_UPDATE,
                this
            )
        )
    }

    /**
     * Kept as a separate method so that consent-driven ad loading can be started apart from banner
     * loading. onCreate calls it right after requesting the banner.
     */
    fun loadAds() {
        // ConsentLoader receives the activity and two callbacks, with codes 2 and 3. Which
        // callback it invokes, and when, is decided inside ConsentLoader.
        ConsentLoader.load(
            this,
            MainCallbacks(this, 2),
            MainCallbacks(this, 3)
        )
    }

    /**
     * Handles only results tagged with request code 25. Results for any other request code pass
     * through after the super call and get no handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val REQ_CODE_VERSION_UPDATE = 25
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            // Any result other than RESULT_OK shows the toast. For example, RESULT_CANCELED (0) is
            // not equal to RESULT_OK (-1), so a cancelled update shows the message. An OK result
            // shows nothing.
            if (resultCode != RESULT_OK) {
                // The message ends in ": " and nothing is appended to it, so no reason or result
                // code is shown to the user.
                Toast.makeText(
                    this,
                    "Failed to update: ", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
