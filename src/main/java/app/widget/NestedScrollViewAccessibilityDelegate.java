/*
 * Presents a NestedScrollView to accessibility services as a plain ScrollView. It reports scroll
 * position and range on events and offers scroll actions only in directions that still have room.
 * It carries out those actions by smooth-scrolling one page, which is the visible height minus
 * vertical padding.
 */
package app.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewAccessibilityDelegate extends viewsupport.AccessibilityDelegateSupport {
    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView scrollView = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        event.setScrollable(scrollView.getScrollRange() > 0);
        event.setScrollX(scrollView.getScrollX());
        event.setScrollY(scrollView.getScrollY());
        // Maximum X is reported as the current X, and maximum Y as the full scroll range.
        accessibility.EventRecordSupport.setMaxScrollX(event, scrollView.getScrollX());
        accessibility.EventRecordSupport.setMaxScrollY(event, scrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, accessibility.NodeInfoWrapper infoCompat) {
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, infoCompat.info);
        NestedScrollView scrollView = (NestedScrollView) host;
        infoCompat.info.setClassName(ScrollView.class.getName());
        if (scrollView.isEnabled()) {
            int scrollRange = scrollView.getScrollRange();
            if (scrollRange > 0) {
                infoCompat.info.setScrollable(true);
                // At scrollY 0 only forward and down are offered, at scrollY equal to the range
                // only backward and up, and in between all four.
                if (scrollView.getScrollY() > 0) {
                    infoCompat.addAction(accessibility.NodeAction.SCROLL_BACKWARD);
                    infoCompat.addAction(accessibility.NodeAction.SCROLL_UP);
                }
                if (scrollView.getScrollY() < scrollRange) {
                    infoCompat.addAction(accessibility.NodeAction.SCROLL_FORWARD);
                    infoCompat.addAction(accessibility.NodeAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // Actions the base delegate handles are not processed again here.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }
        NestedScrollView scrollView = (NestedScrollView) host;
        if (!scrollView.isEnabled()) {
            return false;
        }
        int height = scrollView.getHeight();
        Rect rect = new Rect();
        // When the view has no transform, its clipped on-screen height replaces the layout height,
        // so a partly hidden view pages by what is visible.
        if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        // Backward and scroll-up are handled inside this block; any other action except
        // scroll-down returns false.
        if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == android.R.id.accessibilityActionScrollUp) {
                int viewportHeight = (height - scrollView.getPaddingBottom()) - scrollView.getPaddingTop();
                // Example: with height 1000, padding 20 top and bottom and scrollY 300, the page
                // is 960 px and the target is max(-660, 0) = 0, a scroll of -300.
                int targetScrollY = Math.max(scrollView.getScrollY() - viewportHeight, 0);
                if (targetScrollY != scrollView.getScrollY()) {
                    // The X delta of minus scrollX also brings the horizontal position back to 0.
                    scrollView.smoothScrollBy(true, 0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY());
                    return true;
                }
                return false;
            }
            if (action != android.R.id.accessibilityActionScrollDown) {
                return false;
            }
        }
        int viewportHeight = (height - scrollView.getPaddingBottom()) - scrollView.getPaddingTop();
        // Forward is clamped to the scroll range, and scroll forward and scroll down both land
        // here.
        int targetScrollY = Math.min(scrollView.getScrollY() + viewportHeight, scrollView.getScrollRange());
        // Already at the end of the range, nothing scrolls and the action is reported as not
        // performed.
        if (targetScrollY != scrollView.getScrollY()) {
            scrollView.smoothScrollBy(true, 0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY());
            return true;
        }
        return false;
    }
}
