package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior: fitToContents leaves out the half-expanded state,
 * and setState moves the sheet to a state.
 */
public class BottomSheetBehavior {
    public boolean fitToContents;
    public int state = 4;

    /**
     * Stores any state it is given, unlike Material, which throws for the dragging and settling
     * states.
     */
    public void setState(int state) {
        this.state = state;
    }
}
