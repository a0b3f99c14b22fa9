/*
 * Forwards each setter to a ContentInfo.Builder. On build it stores the built ContentInfo and
 * wraps itself as the payload's data.
 */
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds a payload over the platform ContentInfo, which exists only on API 31 and later; it is
 * itself the payload's data.
 */
public final class PlatformContentBuilder implements ContentBuilder, ContentPayload.Data {
    public final ContentInfo.Builder builder;
    /**
     * Null until build; the getters read it, so they may only be called on a payload this builder
     * has built.
     */
    public ContentInfo info;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final ContentPayload build() {
        // A second build replaces info, so every payload from this builder then reads the newest
        // ContentInfo.
        this.info = this.builder.build();
        return new ContentPayload(this);
    }

    @Override
    public final ClipData getClip() {
        return this.info.getClip();
    }

    @Override
    public final int getSource() {
        return this.info.getSource();
    }

    @Override
    public final int getFlags() {
        return this.info.getFlags();
    }
}
