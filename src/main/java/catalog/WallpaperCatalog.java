/*
 * Builds the wallpaper list one entry at a time, pairing an image resource with its source link.
 */
package catalog;

import gallery.PhotoItem;

import java.util.ArrayList;

public abstract class WallpaperCatalog {
    /**
     * Appends the wallpaper to the end of the list, so list order is grid order.
     */
    public static void addWallpaper(int resId, String url, ArrayList<PhotoItem> wallpapers) {
        wallpapers.add(new PhotoItem(resId, url));
    }
}
