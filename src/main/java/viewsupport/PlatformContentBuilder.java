package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Builds a payload over the platform ContentInfo, which exists only on API 31 and later.
 */
public final class PlatformContentBuilder implements ContentBuilder {
    public final ContentInfo.Builder builder;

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
        ContentInfo info = this.builder.build();
        return new ContentPayload(new ContentPayload.Data() {
            @Override
            public ClipData getClip() {
                return info.getClip();
            }

            @Override
            public int getSource() {
                return info.getSource();
            }

            @Override
            public int getFlags() {
                return info.getFlags();
            }
        });
    }
}
