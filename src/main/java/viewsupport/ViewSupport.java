/*
 * Keeps a receiver per view and runs offered content through it, then through a TextView fallback.
 */
package viewsupport;

import android.view.View;
import android.widget.TextView;

import app.widget.TextViewContentReceiver;

import java.util.WeakHashMap;

public abstract class ViewSupport {
    /**
     * The content receiver set on each view.
     */
    public static final WeakHashMap<View, ContentReceiver> viewMap = new WeakHashMap<>();

    /**
     * Offers the payload to the view's receiver, then what is left to a TextView's default
     * receiver. Returns what nobody took, or null.
     */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        ContentReceiver receiver = viewMap.get(view);
        if (receiver != null) {
            payload = receiver.onReceiveContent(view, payload);
        }
        // Example: a plain View with no receiver gets the payload back unchanged, while a TextView
        // with no receiver still offers it to the default receiver.
        if (payload != null && view instanceof TextView) {
            payload = new TextViewContentReceiver().onReceiveContent(view, payload);
        }
        return payload;
    }
}
