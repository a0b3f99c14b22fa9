/*
 * GOOGLE_PLAY is the only one of PiracyChecker's installer IDs here.
 */
package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's InstallerID: the stores an install may come from.
 */
public enum InstallerID {
    GOOGLE_PLAY
}
