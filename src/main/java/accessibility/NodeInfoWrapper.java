/*
 * Holds an accessibility node info and adds NodeAction actions to it by unwrapping each one to its
 * platform action.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void addAction(NodeAction action) {
        this.info.addAction(action.action);
    }
}
