/*
 * Adapter that shows a list of PhotoItem entries in a RecyclerView, one item_grid view per
 * position. Each bound image gets a ClickHandler with action 2, which opens the detail screen for
 * that item from the adapter's activity.
 */
package gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.welvavo.cutewallpaper.R;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Raw list; every element must be a PhotoItem, since onBindViewHolder casts it.
     */
    public final ArrayList items;
    public final Activity activity;

    public PhotoAdapter(ArrayList items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        PhotoItem photoItem = (PhotoItem) this.items.get(position);
        photoViewHolder.photo.setImageResource(photoItem.resId);
        // A fresh listener on each bind means a recycled view opens the item now at its position,
        // not the one it showed before.
        photoViewHolder.photo.setOnClickListener(new ClickHandler(this, 2, photoItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid, viewGroup, false);
        return new PhotoViewHolder(view);
    }
}
