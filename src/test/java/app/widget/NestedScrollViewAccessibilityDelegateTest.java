/*
 * Lays out a padded NestedScrollView with a tall child and checks it through
 * NestedScrollViewAccessibilityDelegate. It covers the node's class name, the scroll actions
 * offered at each position, page scrolling by accessibility actions, and the scroll range an event
 * reports.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollViewAccessibilityDelegateTest {
    @Test
    public void reportsAScrollViewAndScrollsByPages() {
        NestedScrollView view = new NestedScrollView(RuntimeEnvironment.getApplication());
        // 16 px of top and bottom padding leaves a 768 px viewport inside the 800 px view.
        view.setPadding(0, 16, 0, 16);
        view.addView(new View(view.getContext()), new ViewGroup.LayoutParams(400, 2000));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        view.setAccessibilityDelegate(new NestedScrollViewAccessibilityDelegate());
        // The range is child height minus viewport: 2000 − 768 = 1232.
        assertEquals(1232, view.getScrollRange());

        AccessibilityNodeInfo top = view.createAccessibilityNodeInfo();
        // Reported to accessibility services as a plain ScrollView.
        assertEquals(ScrollView.class.getName(), top.getClassName());
        assertTrue(top.isScrollable());
        assertTrue(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertTrue(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_DOWN));
        // At 0 there is nothing before, so backward is not offered.
        assertFalse(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));

        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        // One page is the 768 px viewport.
        assertEquals(768, view.getScrollY());
        AccessibilityNodeInfo middle = view.createAccessibilityNodeInfo();
        assertTrue(middle.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertTrue(middle.getActionList().contains(AccessibilityAction.ACTION_SCROLL_UP));

        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        // 768 + 768 = 1536 is clamped to the 1232 range.
        assertEquals(1232, view.getScrollY());
        // At the end, forward does nothing and returns false.
        assertFalse(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        // Back one page: 1232 − 768 = 464.
        assertEquals(464, view.getScrollY());

        AccessibilityEvent event = AccessibilityEvent.obtain();
        view.onInitializeAccessibilityEvent(event);
        // The event carries the range and the current offset.
        assertEquals(1232, event.getMaxScrollY());
        assertEquals(464, event.getScrollY());
    }
}
