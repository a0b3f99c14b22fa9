package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Material's bottom sheet drag handle: g is whether accessibility is on, h whether
 * the sheet was collapsed on the last click, e the sheet's behavior.
 */
public class BottomSheetDragHandleView extends View {
    public boolean g;
    public boolean h;
    public BottomSheetBehavior e;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }
}
