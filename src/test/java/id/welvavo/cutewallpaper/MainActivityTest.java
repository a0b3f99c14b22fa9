/*
 * Drives MainActivity under Robolectric. The first test checks the licence dialog, the secure
 * window, the wallpaper grid and the click into the detail screen. The second raises the static
 * update offer between a pause and a resume, then feeds update results back through
 * onActivityResult.
 */
package id.welvavo.cutewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import gallery.PhotoItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void noUpdate() {
        // A static outlives the activity, so the offer goes back to 0 after every test and can't
        // leak into the next one.
        AppUpdateManager.availableVersionCode = 0;
    }

    @Test
    public void startsBehindTheLicenceDialogWithTheGrid() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The dialog and the saved licence result come from work posted to the main looper, so
        // they only exist after this runs.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        assertFalse(shadowOf(licence).isCancelable());
        // With true as the default, reading false proves the value was written, not just missing.
        assertFalse(activity.getSharedPreferences("my_app_preferences", 0).getBoolean("valid_license", true));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // This RecyclerView extends GridView, so numColumns is the layout manager's span count and
        // getCount is the adapter's item count.
        GridView grid = activity.recyclerView;
        assertEquals(1, grid.getNumColumns());
        assertEquals(100, grid.getAdapter().getCount());
        assertEquals(R.drawable.i1, ((PhotoItem) activity.wallpapers.get(0)).resId);
        assertEquals(R.drawable.i100, ((PhotoItem) activity.wallpapers.get(99)).resId);
        ImageView cell = (ImageView) grid.getChildAt(0);
        assertEquals(R.drawable.i1, shadowOf(cell.getDrawable()).getCreatedFromResId());

        cell.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(R.drawable.i1, detail.getIntExtra("img", 0));
        assertEquals("https://id.pinterest.com/pin/585256914093798722/", detail.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckStartsTheFlowOnlyWhenOfferedAndReportsFailure() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        AppUpdateManager.availableVersionCode = 2;
        // The offer is read again on resume, so a pause and resume after raising it starts the
        // update flow.
        controller.pause().resume();
        assertEquals(25, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Clears earlier toasts so the null check only sees what RESULT_OK produces.
        ShadowToast.reset();
        activity.onActivityResult(25, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        activity.onActivityResult(25, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to update: ", ShadowToast.getTextOfLatestToast());
    }
}
