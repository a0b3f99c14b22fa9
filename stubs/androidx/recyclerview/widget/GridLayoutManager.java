/*
 * Any span count is accepted; AndroidX throws for one below 1.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's GridLayoutManager: the span count that the RecyclerView stand-in lays
 * its items out in.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
