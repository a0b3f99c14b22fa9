/*
 * Static pass-through that posts a runnable to run on an animation frame after a delay.
 */
package viewsupport;

import android.view.View;

public abstract class ViewAnimationSupport {
    public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }
}
