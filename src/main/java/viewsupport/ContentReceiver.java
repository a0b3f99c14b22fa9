/*
 * A hook a view uses to take some or all of the content offered to it.
 */
package viewsupport;

import android.view.View;

public interface ContentReceiver {
    /**
     * Returns the part of the payload that was not taken, or null when all was.
     */
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
