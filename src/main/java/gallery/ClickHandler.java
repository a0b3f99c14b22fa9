/*
 * Handles a view click by the action code fixed at construction, casting owner and payload to the
 * types that action expects. Action 0 opens the payload intent's "url" extra in a viewer. Action 1
 * sets its "img" resource as the wallpaper, shows a toast and, on success, starts an in-app review
 * request. Any other action opens DetailActivity for a PhotoItem and finishes the PhotoAdapter's
 * activity.
 */
package gallery;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.review.zzd;
import com.google.android.play.core.review.zzi;

import id.welvavo.cutewallpaper.DetailActivity;
import id.welvavo.cutewallpaper.R;

import java.io.IOException;

import tasks.TaskListener;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * Owner and payload must match the action: DetailActivity and Intent for 0 and 1, PhotoAdapter
     * and PhotoItem otherwise, or the click throws ClassCastException.
     */
    public final Object owner;
    public final Object payload;

    public ClickHandler(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DetailActivity detailActivity = (DetailActivity) this.owner;
                Intent intent = (Intent) this.payload;
                detailActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(intent.getStringExtra("url"))));
                return;
            }
            case 1: {
                DetailActivity detailActivity = (DetailActivity) this.owner;
                Intent intent = (Intent) this.payload;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(detailActivity.getApplicationContext());
                try {
                    // Defaults to 0 when the intent carries no "img" extra.
                    int img = intent.getIntExtra("img", 0);
                    wallpaperManager.setResource(img);
                    Toast.makeText(detailActivity, detailActivity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                    Context applicationContext = detailActivity.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = detailActivity;
                    }
                    // The review flow is requested only when setResource returned without
                    // IOException; TaskListener with code 9 handles its completion together with
                    // the activity.
                    zzd reviewManager = new zzd(new zzi(applicationContext));
                    reviewManager.requestReviewFlow().addOnCompleteListener(new TaskListener(reviewManager, 9, detailActivity));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(detailActivity, detailActivity.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                PhotoAdapter photoAdapter = (PhotoAdapter) this.owner;
                PhotoItem photoItem = (PhotoItem) this.payload;
                Intent intent = new Intent(photoAdapter.activity, DetailActivity.class);
                // Writes the same "img" and "url" keys that actions 0 and 1 read from their
                // payload intent.
                intent.putExtra("img", photoItem.resId);
                intent.putExtra("url", photoItem.url);
                photoAdapter.activity.startActivity(intent);
                // The grid activity is finished right after starting the detail screen, so it does
                // not stay on the back stack beneath it.
                photoAdapter.activity.finish();
                return;
            }
        }
    }
}
