/*
 * Keeps the img_item_photo ImageView of one inflated grid item, so binding does not have to look
 * it up each time.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import id.welvavo.cutewallpaper.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photo;

    public PhotoViewHolder(View view) {
        super(view);
        this.photo = view.findViewById(R.id.img_item_photo);
    }
}
