/*
 * Drives DetailActivity from an intent carrying an image and a source link. In one flow it checks
 * the picture, the finished ad loading, both buttons and the back action.
 */
package id.welvavo.cutewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.play.core.review.zzd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * The source link that the button must open unchanged as the view intent's data.
     */
    static final String URL = "https://id.pinterest.com/pin/715227984588803364/";

    @Test
    public void detailShowsThePictureSetsItOpensItsSourceAndGoesBack() {
        Intent start = new Intent().putExtra("img", R.drawable.i2).putExtra("url", URL);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, start).setup().get();
        // Idling lets the ads report, which closes the loading dialog and fills both ad
        // containers.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView picture = activity.findViewById(R.id.img_detail);
        assertEquals(R.drawable.i2, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(1, activity.bannerLayout.getChildCount());
        assertEquals(1, activity.adLayout.getChildCount());

        // Read before the click, so only flows launched by the click are counted.
        int flows = zzd.flowsLaunched;
        activity.findViewById(R.id.btn_set_wallpaper).performClick();
        // Setting the wallpaper also shows the success toast and launches one review flow.
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.i2));
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(flows + 1, zzd.flowsLaunched);

        activity.findViewById(R.id.btn_source).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());

        // Back starts MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
