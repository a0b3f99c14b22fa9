/*
 * Holders sit in each item view's tag, not in layout params as in AndroidX, so replacing that tag
 * makes the cast in getView fail.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for AndroidX's RecyclerView: a GridView that makes holders through the adapter, binds
 * each item as it comes into view, and lays items out in the layout manager's span count.
 */
public class RecyclerView extends GridView {
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setNumColumns(layoutManager.spanCount);
    }

    public abstract static class LayoutManager {
        public int spanCount = 1;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }
    }

    public abstract static class Adapter extends BaseAdapter {
        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Always asks for view type 0; AndroidX passes getItemViewType for the position.
            ViewHolder holder = convertView == null ? onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
