/*
 * Receives the store's update info and, only when an update is available, starts the immediate
 * full-screen update flow from the given activity.
 */
package tasks;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * When the store reports an update, starts the immediate update flow for result with the request
 * code.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateManager appUpdateManager;
    /**
     * Passed through so that the flow's result returns to the activity's onActivityResult under
     * this code.
     */
    public final int requestCode;
    public final Activity activity;

    public UpdateInfoListener(AppUpdateManager appUpdateManager, int requestCode, Activity activity) {
        this.appUpdateManager = appUpdateManager;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // Availability 2 is UPDATE_AVAILABLE; update type 1 is IMMEDIATE.
        if (info.updateAvailability() == 2) {
            this.appUpdateManager.startUpdateFlowForResult(info, 1, this.activity, this.requestCode);
        }
    }
}
