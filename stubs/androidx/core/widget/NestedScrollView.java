/*
 * The scroll range ignores the child's margins, which AndroidX adds to the child's height.
 */
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's NestedScrollView: a vertical scroll container over its first child.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    /**
     * How far the child reaches past the padded viewport.
     */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * Scrolls by dx, dy; this stand-in doesn't animate.
     */
    public void smoothScrollBy(boolean withNestedScrolling, int dx, int dy) {
        scrollBy(dx, dy);
    }
}
