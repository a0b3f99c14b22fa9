package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior: c is fit-to-contents (no half-expanded state), M
 * the sheet's state, and b(state) moves the sheet to that state.
 */
public class BottomSheetBehavior {
    public boolean c;
    public int M = 4;

    public void b(int state) {
        M = state;
    }
}
