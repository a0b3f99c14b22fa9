/*
 * Works out how strongly auto-scroll should move at a given time and turns that into a per-frame
 * pixel delta. start() must run before computeScrollDeltaY so that startTime and deltaTime are
 * set. A stopTime of -1 means still running; once stopTime is positive, getValueAt takes the decay
 * branch from stopValue.
 */
package app.widget;

import android.view.animation.AnimationUtils;

/**
 * The auto-scroll ramp: rises from 0 to 1 over rampUpDuration after start, and after a stop falls
 * from stopValue to 0 over effectiveRampDown.
 */
public final class ScrollState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime;
    public int effectiveRampDown;
    public float stopValue;
    /**
     * -1 means no stop yet; isFinished and getValueAt both test its sign.
     */
    public long stopTime = -1;
    /**
     * Time of the last delta computation, so each call measures only the time since the previous
     * one.
     */
    public long deltaTime;

    public final void start() {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.stopTime = -1;
        // Seeding deltaTime with the start time makes the first delta cover only the time since
        // start.
        this.deltaTime = this.startTime;
    }

    public final boolean isFinished() {
        return this.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + this.effectiveRampDown;
    }

    public final float getValueAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || time < this.stopTime) {
            // Example: rampUpDuration 500 and 250 ms since start gives 0.5; from 500 ms on the
            // value stays 1 until a stop.
            return ListViewAutoScroller.clamp((time - this.startTime) / (float) this.rampUpDuration, 0.0f, 1.0f);
        }
        long sinceStop = time - this.stopTime;
        if (sinceStop >= this.effectiveRampDown) {
            return 0.0f;
        }
        // Example: stopValue 0.8, effectiveRampDown 400 and 100 ms since the stop give 0.8 × 0.75
        // = 0.6.
        return this.stopValue * (1.0f - sinceStop / (float) this.effectiveRampDown);
    }

    /**
     * The vertical distance to scroll for the time since the last call, at the target velocity
     * scaled by the ramp.
     */
    public final int computeScrollDeltaY() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        long elapsed = now - this.deltaTime;
        this.deltaTime = now;
        // Example: 16 ms elapsed at ramp 0.5 with targetVelocityY 2 gives 16 pixels; a negative
        // velocity scrolls up.
        return (int) (elapsed * getValueAt(now) * this.targetVelocityY);
    }
}
