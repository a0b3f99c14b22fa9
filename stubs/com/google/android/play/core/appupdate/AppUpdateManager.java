package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core's AppUpdateManager. No store is reachable here, so it offers no update
 * unless a test sets availableVersionCode above the app's version code; the update flow opens the
 * app's store page for result.
 */
public class AppUpdateManager {
    public static int availableVersionCode;
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = Integer.MAX_VALUE;
        }
        return new Task<>(new AppUpdateInfo(availableVersionCode > installed ? 2 : 1));
    }

    /**
     * Ignores info and appUpdateType and always returns true, whereas Play Core runs the in-app
     * flow of that type and reports whether it started.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
