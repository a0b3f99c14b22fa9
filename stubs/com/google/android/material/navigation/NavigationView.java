package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's NavigationView: g(view, canvas) draws the view's children on the canvas.
 */
public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    public static void g(NavigationView view, Canvas canvas) {
        view.dispatchDraw(canvas);
    }
}
