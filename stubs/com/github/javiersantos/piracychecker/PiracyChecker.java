/*
 * Only display and the preference target are kept; the licence key, installer IDs and debug flag
 * are ignored, so none of them changes the refusal.
 */
package com.github.javiersantos.piracychecker;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

/**
 * Stand-in for the PiracyChecker licence library. Its licence server can't be had here, so the
 * check always refuses: start() returns at once, and later, on the main looper, false is saved
 * under the given preferences and, with Display.DIALOG, a dialog that can't be cancelled says so.
 */
public class PiracyChecker {
    private final Context context;
    private Display display;
    private String preferencesName;
    private String preferenceKey;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker enableGooglePlayLicensing(String licenseKeyBase64) {
        return this;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    public PiracyChecker enableInstallerId(InstallerID... installerIds) {
        return this;
    }

    public PiracyChecker enableDebugCheck(boolean enable) {
        return this;
    }

    public PiracyChecker saveResultToSharedPreferences(String preferencesName, String preferenceKey) {
        this.preferencesName = preferencesName;
        this.preferenceKey = preferenceKey;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (preferencesName != null) {
                context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().putBoolean(preferenceKey, false).apply();
            }
            if (display == Display.DIALOG) {
                new AlertDialog.Builder(context)
                        .setTitle("Unlicensed app")
                        .setMessage("This app isn't licensed.")
                        .setCancelable(false)
                        .show();
            }
        });
    }
}
