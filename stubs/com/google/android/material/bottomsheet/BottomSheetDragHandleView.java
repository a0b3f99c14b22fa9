package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Material's bottom sheet drag handle: interactable while accessibility is on,
 * clickToExpand when the sheet was collapsed on the last click, and the sheet's behavior.
 */
public class BottomSheetDragHandleView extends View {
    public boolean interactable;
    public boolean clickToExpand;
    public BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }
}
