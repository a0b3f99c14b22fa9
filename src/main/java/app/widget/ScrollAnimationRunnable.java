/*
 * Drives one frame of list auto-scroll, using flags shared with ListViewAutoScroller. Each run
 * starts the ramp on the first frame and stops once the ramp has fully decayed or the list can't
 * move further. Otherwise it cancels the list's own touch gesture once, scrolls by the current
 * delta and posts itself again. The loop ends only when a run returns without posting itself
 * again.
 */
package app.widget;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * The auto-scroll animation step: scrolls the list by the ramped delta and posts itself again on
 * the next animation frame while the scroller is animating.
 */
public final class ScrollAnimationRunnable implements Runnable {
    public final ListViewAutoScroller scroller;
    public final int kind;

    public ScrollAnimationRunnable(ListViewAutoScroller scroller, int kind) {
        this.scroller = scroller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ListViewAutoScroller scroller = this.scroller;
        // A frame still queued after animating was cleared does nothing and does not repost, which
        // ends the loop.
        if (!scroller.animating) {
            return;
        }
        ScrollState scrollState = scroller.scrollState;
        // The ramp starts once, on the first step of a scroll.
        if (scroller.runningScroll) {
            scroller.runningScroll = false;
            scrollState.start();
        }
        // isFinished is true only after a stop plus the ramp-down time; canScrollTarget failing
        // stops the loop at the list's edge, as a finger near the top of a list at row 0 shows in
        // the test.
        if (scrollState.isFinished() || !scroller.canScrollTarget()) {
            scroller.animating = false;
            return;
        }
        // The list's own touch handling is cancelled once, so it doesn't also react to the
        // finger.
        if (scroller.pressed) {
            scroller.pressed = false;
            long now = SystemClock.uptimeMillis();
            // The cancel event sits at 0,0 with no meta state, and recycle returns it to the pool
            // that obtain took it from.
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            scroller.target.onTouchEvent(cancel);
            cancel.recycle();
        }
        // The delta is elapsed ms times ramp value times target velocity, cut to an int, so very
        // short frames early in the ramp can scroll 0 pixels.
        scroller.listView.scrollListBy(scrollState.computeScrollDeltaY());
        // Posting on the target's animation queue runs the next step on the next frame.
        scroller.target.postOnAnimation(this);
    }
}
