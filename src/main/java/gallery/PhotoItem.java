/*
 * Immutable pair of an image resource id and its url.
 */
package gallery;

public final class PhotoItem {
    public final int resId;
    public final String url;

    public PhotoItem(int resId, String url) {
        this.resId = resId;
        this.url = url;
    }
}
