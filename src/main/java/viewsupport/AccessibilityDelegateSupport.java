/*
 * Routes the platform's node-info callback through a wrapper overload that subclasses override.
 * The default overload fills the node from a plain platform delegate.
 */
package viewsupport;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfoWrapper;

/**
 * A view's accessibility delegate that hands node info over as a NodeInfoWrapper.
 */
public class AccessibilityDelegateSupport extends View.AccessibilityDelegate {
    /**
     * A separate default delegate: calling it with the raw info fills the standard fields without
     * re-entering this class's final override, which would loop.
     */
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Final, so subclasses can customise only through the wrapper overload.
        onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
