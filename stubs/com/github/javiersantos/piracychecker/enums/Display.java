/*
 * Lacks PiracyChecker's ACTIVITY value.
 */
package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for PiracyChecker's Display: how a refused check is shown.
 */
public enum Display {
    DIALOG
}
