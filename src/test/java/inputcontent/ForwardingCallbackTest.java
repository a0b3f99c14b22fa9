/*
 * Checks that ForwardingCallback reaches the object it wraps for each callback: a drag handle
 * click, child drawing, released decoder buffers, a display change and a seek-time conversion.
 */
package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;

import com.applovin.exoplayer2.e.p;
import com.applovin.exoplayer2.i.c;
import com.applovin.exoplayer2.i.d;
import com.applovin.exoplayer2.i.k;
import com.applovin.exoplayer2.m.m;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForwardingCallbackTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the handle's fields directly and checks that perform returns exactly the interactable
     * flag; the result is the sheet's state after the click.
     */
    int nextState(boolean accessibility, boolean fitToContents, boolean clickToExpand, int state) {
        BottomSheetDragHandleView handle = new BottomSheetDragHandleView(context);
        handle.interactable = accessibility;
        handle.clickToExpand = clickToExpand;
        handle.bottomSheetBehavior = new BottomSheetBehavior();
        handle.bottomSheetBehavior.fitToContents = fitToContents;
        handle.bottomSheetBehavior.state = state;
        assertEquals(accessibility, new ForwardingCallback(handle, 0).perform(handle));
        return handle.bottomSheetBehavior.state;
    }

    @Test
    public void dragHandleClickMovesTheSheetToItsNextState() {
        // From 4 or 3 a click goes to 6, unless fitToContents skips it; then 4 goes to 3 and 3
        // goes to 4. From 6, clickToExpand picks 3 and otherwise 4. A handle that isn't
        // interactable leaves 4 unchanged.
        assertEquals(4, nextState(false, false, false, 4));
        assertEquals(6, nextState(true, false, false, 4));
        assertEquals(3, nextState(true, true, false, 4));
        assertEquals(6, nextState(true, false, false, 3));
        assertEquals(4, nextState(true, true, false, 3));
        assertEquals(3, nextState(true, false, true, 6));
        assertEquals(4, nextState(true, false, false, 6));
    }

    @Test
    public void otherCallbacksReachTheirTargets() {
        boolean[] drawn = new boolean[1];
        NavigationView navigation = new NavigationView(context);
        View child = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawn[0] = true;
            }
        };
        // Keeps onDraw from being skipped; the layouts below give both views the bitmap's 10 by 10
        // area.
        child.setWillNotDraw(false);
        navigation.addView(child);
        navigation.layout(0, 0, 10, 10);
        child.layout(0, 0, 10, 10);
        new ForwardingCallback(navigation, 0).run(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertTrue(drawn[0]);

        k buffer = new k();
        c decoder = new c();
        d cuesDecoder = new d();
        // Built with 2 around c, the buffer reaches the static c.a; built with 1 around d, it
        // reaches d.a, so each list holds just that buffer.
        new ForwardingCallback(decoder, 2).releaseOutputBuffer(buffer);
        new ForwardingCallback(cuesDecoder, 1).releaseOutputBuffer(buffer);
        assertEquals(List.of(buffer), decoder.released);
        assertEquals(List.of(buffer), cuesDecoder.released);

        m helper = new m();
        Display display = context.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        new ForwardingCallback(helper, 0).onDefaultDisplayChanged(display);
        assertEquals(display.getRefreshRate(), helper.refreshRate, 0.0f);
        // An unset field is 0 too, so this rules out a pass caused only by the display reporting a
        // rate of 0.
        assertFalse(helper.refreshRate == 0.0f);

        // p.a gives 1,000,000 × 44100 / 1,000,000 = 44100 samples, which the callback returns
        // unchanged.
        assertEquals(44100L, new ForwardingCallback(new p(44100), 0).timeUsToTargetTime(1_000_000L));
    }
}
