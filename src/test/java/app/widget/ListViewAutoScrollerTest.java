/*
 * Checks ListViewAutoScroller as the touch listener of a 50-row list. It must scroll while a
 * finger rests near the bottom edge and stop after the finger lifts. It must do nothing near the
 * top of a list already at row 0. Time moves on only by idling the main looper for set durations.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListViewAutoScrollerTest {
    ListView list;
    ListViewAutoScroller scroller;

    @Before
    public void showList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            rows.add("Row " + i);
        }
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list);
        scroller = new ListViewAutoScroller(list);
        // Enabled explicitly, and set as the list's touch listener so it sees touches before the
        // list.
        scroller.enabled = true;
        list.setOnTouchListener(scroller);
        shadowOf(Looper.getMainLooper()).idle();
        // Once laid out, frames run only as the clock is moved on, not all at once on idle.
        ShadowChoreographer.setPaused(true);
    }

    void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Events go through dispatchTouchEvent at the list's horizontal centre, so the listener
        // sees them as it would a real touch.
        MotionEvent event = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    void run(int millis) {
        // The ramp uses animation time, so it grows only as this clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fingerNearTheBottomScrollsDownUntilLifted() {
        // Five pixels above the bottom edge, inside the zone that scrolls down.
        touch(MotionEvent.ACTION_DOWN, list.getHeight() - 5);
        run(300);
        int early = list.getFirstVisiblePosition();
        run(700);
        int later = list.getFirstVisiblePosition();
        // The first visible row must move on between 300 and 1000 ms.
        assertTrue(later > early);
        assertTrue(scroller.animating);

        touch(MotionEvent.ACTION_UP, list.getHeight() - 5);
        run(1000);
        // One second after lifting, the ramp-down has ended and the loop has stopped.
        assertFalse(scroller.animating);
        int stopped = list.getFirstVisiblePosition();
        run(1000);
        // No further scroll happens after the loop ends.
        assertEquals(stopped, list.getFirstVisiblePosition());
    }

    @Test
    public void fingerNearTheTopAtTheStartDoesNotScroll() {
        touch(MotionEvent.ACTION_DOWN, 5);
        run(1000);
        assertFalse(scroller.animating);
        // At row 0 there is nothing above, so canScrollTarget stops the loop at once.
        assertEquals(0, list.getFirstVisiblePosition());
    }
}
