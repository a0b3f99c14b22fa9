package com.google.android.ump;

/**
 * Stand-in for the consent SDK's error.
 */
public final class FormError {
}
