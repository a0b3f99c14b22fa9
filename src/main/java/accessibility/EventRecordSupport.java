/*
 * Static pass-throughs that set the largest horizontal and vertical scroll offsets on an
 * accessibility record, such as the event a scrolling view reports.
 */
package accessibility;

import android.view.accessibility.AccessibilityRecord;

public abstract class EventRecordSupport {
    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        record.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        record.setMaxScrollY(maxScrollY);
    }
}
