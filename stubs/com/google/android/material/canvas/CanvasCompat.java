package com.google.android.material.canvas;

import android.graphics.Canvas;

/**
 * Stand-in for Material's CanvasCompat.
 */
public class CanvasCompat {
    public interface CanvasOperation {
        void run(Canvas canvas);
    }
}
