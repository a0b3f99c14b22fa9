/*
 * Keeps the payload's clip, source and flags behind Data, which both builders implement.
 */
package viewsupport;

import android.content.ClipData;

/**
 * Content offered to a view: from API 31 over the platform ContentInfo, below it a compat form.
 */
public final class ContentPayload {
    public interface Data {
        ClipData getClip();

        int getSource();

        int getFlags();
    }

    public final Data data;

    public ContentPayload(Data data) {
        this.data = data;
    }
}
