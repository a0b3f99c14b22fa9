/*
 * Holds clip, source, link and extras in plain fields. On build it wraps itself as the payload's
 * data, so the payload reads these fields live.
 */
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a payload below API 31; it is itself the payload's data.
 */
public final class CompatContentBuilder implements ContentBuilder, ContentPayload.Data {
    public final ClipData clip;
    public final int source;
    /**
     * Stored here but not part of ContentPayload.Data, so a payload exposes only clip, source and
     * flags.
     */
    public Uri linkUri;
    public Bundle extras;

    public CompatContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final ContentPayload build() {
        return new ContentPayload(this);
    }

    @Override
    public final ClipData getClip() {
        return this.clip;
    }

    @Override
    public final int getSource() {
        return this.source;
    }

    @Override
    public final int getFlags() {
        // Flags are always 0 here; no setter exists for them.
        return 0;
    }
}
