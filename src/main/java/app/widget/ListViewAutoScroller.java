/*
 * Touch listener that auto-scrolls a ListView while the finger rests near an edge. Each down or
 * move event turns the finger's depth inside an edge zone into a signed velocity per axis and
 * stores it in the shared ScrollState. If the list can still move that way, it starts a
 * ScrollAnimationRunnable, delayed by the tap timeout after a fresh down. Up and cancel go through
 * scrollStep. Touches are never consumed.
 */
package app.widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import viewsupport.ViewAnimationSupport;

public final class ListViewAutoScroller implements View.OnTouchListener {

    public static final int tapTimeout;

    static {
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
    public int activationDelay;
    public boolean animating;
    /**
     * Edge zone size as a fraction of the touched view's size. Every per-axis array here uses
     * index 0 for X and 1 for Y.
     */
    public final float[] edgeSize;
    public int edgeMode;
    public boolean enabled;
    public final AccelerateInterpolator interpolator;
    public final ListView listView;
    public final float[] maxOffset;
    public final float[] maxVelocity;
    public final float[] minVelocity;
    public boolean pressed;
    public ScrollAnimationRunnable scrollRunnable;
    public final ScrollState scrollState;
    public boolean runningScroll;
    public boolean scheduled;
    public final View target;
    public final float[] velocityScale;

    public ListViewAutoScroller(ListView listView) {
        this.edgeSize = new float[]{0.0F, 0.0F};
        this.maxOffset = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.velocityScale = new float[]{0.0F, 0.0F};
        this.interpolator = new AccelerateInterpolator();
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.scrollState = new ScrollState();
        this.target = listView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float minVelocityDp = 315.0f;
        float maxVelocityDp = 1575.0f;
        // Converts dp per second to pixels per millisecond, rounding to whole pixels first. At
        // density 2.0 the maximum is 3150 px/s, stored as 3.15, and the minimum of 630 px/s
        // becomes 0.63.
        this.maxVelocity[0] = (((int) ((maxVelocityDp * density) + 0.5f)) / 1000.0F);
        this.maxVelocity[1] = (((int) ((maxVelocityDp * density) + 0.5f)) / 1000.0F);
        this.minVelocity[0] = (((int) ((minVelocityDp * density) + 0.5f)) / 1000.0F);
        this.minVelocity[1] = (((int) ((minVelocityDp * density) + 0.5f)) / 1000.0F);
        this.edgeMode = 1;
        this.maxOffset[0] = Float.MAX_VALUE;
        this.maxOffset[1] = Float.MAX_VALUE;
        this.edgeSize[0] = 0.2f;
        this.edgeSize[1] = 0.2f;
        this.velocityScale[0] = 0.001f;
        this.velocityScale[1] = 0.001f;
        this.activationDelay = tapTimeout;
        this.scrollState.rampUpDuration = 500;
        this.scrollState.rampDownDuration = 500;
        this.listView = listView;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        return value < min ? min : value;
    }

    /**
     * Returns a signed velocity for one axis: negative toward the start, positive toward the end,
     * and zero outside both edge zones. Example at density 2 with a 1000 px view and list: the
     * edge is 200 px. A touch at 950 is 50 px from the bottom, giving factor 0.75, which the
     * interpolator squares to 0.5625. Times the 1.0 target that is below the 0.63 minimum, so 0.63
     * is returned.
     */
    public final float computeVelocity(float coordinate, float srcSize, float dstSize, int axis) {
        float edge = clamp(this.edgeSize[axis] * srcSize, 0.0f, this.maxOffset[axis]);
        float leadingFactor = computeEdgeFactor(coordinate, edge);
        float factorDelta = computeEdgeFactor(srcSize - coordinate, edge) - leadingFactor;
        float factor;
        if (factorDelta < 0.0f) {
            factor = clamp(-this.interpolator.getInterpolation(-factorDelta), -1.0f, 1.0f);
        } else if (!(factorDelta > 0.0f)) {
            factor = 0.0f;
        } else {
            factor = clamp(this.interpolator.getInterpolation(factorDelta), -1.0f, 1.0f);
        }
        if (factor == 0.0f) {
            return 0.0f;
        }
        float scale = this.velocityScale[axis];
        float min = this.minVelocity[axis];
        float max = this.maxVelocity[axis];
        float targetVelocity = dstSize * scale;
        if (factor > 0.0f) {
            return clamp(factor * targetVelocity, min, max);
        }
        return -clamp((-factor) * targetVelocity, min, max);
    }

    /**
     * Measures how deep a distance lies inside an edge zone, from 0 at the inner border to 1 at
     * the view edge; with edge 200, a distance of 50 gives 0.75. A negative distance means the
     * finger is outside the view. There, mode 1 gives full speed only while animating, mode 0
     * gives 0, and mode 2 grows with the distance outside. Other modes, and a zero edge, give 0.
     */
    public final float computeEdgeFactor(float current, float edge) {
        if (edge == 0.0f) {
            return 0.0f;
        }
        int mode = edgeMode;
        if (mode != 0 && mode != 1) {
            if (mode != 2 || current >= 0.0f) {
                return 0.0f;
            }
            return current / (-edge);
        }
        if (current < edge) {
            if (current >= 0.0f) {
                return 1.0f - (current / edge);
            }
            if (this.animating && mode == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * Nothing happens unless enabled is true. Events other than down, move, up and cancel are
     * ignored.
     */
    public final boolean handleTouch(View v, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        // Down falls through to the velocity update.
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                scrollStep();
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                scrollStep();
                return false;
            }
        } else {
            this.pressed = true;
            this.scheduled = false;
        }
        float velocityX = this.computeVelocity(event.getX(), v.getWidth(), this.target.getWidth(), 0);
        float velocityY = this.computeVelocity(event.getY(), v.getHeight(), this.target.getHeight(), 1);
        ScrollState scrollState = this.scrollState;
        scrollState.targetVelocityX = velocityX;
        scrollState.targetVelocityY = velocityY;
        if (!this.animating && this.canScrollTarget()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new ScrollAnimationRunnable(this, 5);
            }
            this.animating = true;
            this.runningScroll = true;
            // Only the first start after a down is delayed. Once scheduled is set, later starts in
            // the same gesture run the step at once.
            if (!this.scheduled && this.activationDelay > 0) {
                ViewAnimationSupport.postOnAnimationDelayed(this.target, this.scrollRunnable, this.activationDelay);
            } else {
                this.scrollRunnable.run();
            }
            this.scheduled = true;
        }
        return false;
    }

    // Stops the scroll: either cancels a pending start or records the ramp-down state.
    public final void scrollStep() {
        // runningScroll picks the branch: while it is set, only animating is cleared and
        // ScrollState is left untouched.
        if (this.runningScroll) {
            this.animating = false;
            return;
        }
        ScrollState scrollState = this.scrollState;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = ((int) (currentAnimationTimeMillis - scrollState.startTime));
        int rampDown = scrollState.rampDownDuration;
        int effectiveRampDown = 0;
        // Ramp-down time is the time elapsed since startTime, kept between 0 and rampDownDuration.
        // For example, 200 ms elapsed gives 200, 800 ms gives 500, and a negative value gives 0.
        if (elapsed > rampDown) {
            effectiveRampDown = rampDown;
        } else if (elapsed >= 0) {
            effectiveRampDown = elapsed;
        }
        scrollState.effectiveRampDown = effectiveRampDown;
        scrollState.stopValue = scrollState.getValueAt(currentAnimationTimeMillis);
        scrollState.stopTime = currentAnimationTimeMillis;
    }

    public final boolean canScrollTarget() {
        float velocityY = this.scrollState.targetVelocityY;
        // Only the vertical velocity is checked. A zero velocity gives 0/0, which is NaN and casts
        // to 0, so no scroll starts.
        int signum = (int) (velocityY / Math.abs(velocityY));
        if (signum == 0) {
            return false;
        }
        ListView view = this.listView;
        int count = view.getCount();
        boolean canScroll = false;
        if (count == 0) {
            return false;
        }
        int childCount = view.getChildCount();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        // Downward scrolling is possible while items lie past the last visible child or that
        // child's bottom extends below the list. Upward scrolling is possible while the first
        // visible item is not item 0 or the first child starts above the top.
        if (signum > 0) {
            return firstVisiblePosition + childCount < count
                    || view.getChildAt(childCount - 1).getBottom() > view.getHeight();
        }
        if (firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0) {
            canScroll = true;
        }
        return canScroll;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        handleTouch(view, motionEvent);
        return false;
    }
}
