package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core's AppUpdateInfo: 1 is UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }
}
