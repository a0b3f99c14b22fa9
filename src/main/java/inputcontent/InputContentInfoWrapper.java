/*
 * Adapts the platform InputContentInfo to ContentInfoDelegate, with each method reading from or
 * acting on the single wrapped info. One constructor builds a new info from a content URI,
 * description and link URI; the other adopts an existing info object, which must be an
 * InputContentInfo or the cast throws.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoDelegate {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object unwrap() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoWrapper(Object info) {
        this.info = (InputContentInfo) info;
    }
}
