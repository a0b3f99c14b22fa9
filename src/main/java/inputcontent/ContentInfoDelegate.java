/*
 * Abstracts a committed input content item: its URIs, description, raw object and read-permission
 * request.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoDelegate {
    ClipDescription getDescription();

    Object unwrap();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
