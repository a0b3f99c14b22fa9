/*
 * One object serving several unrelated callback interfaces; each method casts target to the type
 * it needs, so only the interface the object was built for is usable. perform changes a
 * BottomSheetDragHandleView's sheet state on click. handleCommit turns content committed by an
 * input method into a ClipData payload delivered to a View. The remaining methods forward their
 * arguments to calls on the target, and kind matters only in releaseOutputBuffer.
 */
package inputcontent;

import android.content.ClipData;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.e.a;
import com.applovin.exoplayer2.e.p;
import com.applovin.exoplayer2.i.k;
import com.applovin.exoplayer2.m.m;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;

import common.ValueHolder;

import viewcommand.ViewCommand;

import viewsupport.CompatContentBuilder;
import viewsupport.ContentBuilder;
import viewsupport.PlatformContentBuilder;
import viewsupport.ViewSupport;

public final class ForwardingCallback implements a.d, i.a, m.b.a, ViewCommand, CanvasCompat.CanvasOperation {
    public final int kind;
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean perform(View view) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        boolean handled;
        // Unless the handle is interactable, nothing changes and the click is reported as
        // unhandled.
        if (!handleView.interactable) {
            handled = false;
        } else {
            BottomSheetBehavior behavior = handleView.bottomSheetBehavior;
            // Half expansion, state 6, is possible only when the behavior does not fit to
            // contents.
            boolean canHalfExpand = !behavior.fitToContents;
            int currentState = behavior.state;
            int expandedState = 3;
            int nextState = 4;
            // Picks the next sheet state from the current one
            if (currentState == 4) {
                // From state 4 the sheet goes to 6 if half expansion is allowed, otherwise to 3.
                if (!canHalfExpand) {
                    nextState = expandedState;
                } else {
                    nextState = 6;
                }
            } else if (currentState != 3) {
                // Any state other than 3 or 4 goes to 3 if clickToExpand is set, else to 4.
                if (!handleView.clickToExpand) {
                    expandedState = 4;
                }
                nextState = expandedState;
            } else if (canHalfExpand) {
                nextState = 6;
            }
            behavior.setState(nextState);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void run(Canvas canvas) {
        NavigationView.g((NavigationView) this.target, canvas);
    }

    public final boolean handleCommit(ValueHolder content, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // true is returned only when ViewSupport.receiveContent gives back null; any non-null
        // result makes the commit report false.
        boolean handled = true;
        // The flag requests a read grant for the content URI
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the grant request throws, the commit is logged and refused rather than delivered
            // without read access.
            try {
                ((ContentInfoDelegate) content.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The raw InputContentInfo goes into a copy of the extras under the androidx key, so
            // the caller's bundle is left unchanged.
            InputContentInfo info = (InputContentInfo) ((ContentInfoDelegate) content.value).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // Requires content to be non-null and to hold a ContentInfoDelegate in its value.
        ContentInfoDelegate delegate = (ContentInfoDelegate) content.value;
        // The clip has one item, the content URI, with the committed description; the link URI and
        // the extras travel as builder fields.
        ClipData data = new ClipData(delegate.getDescription(), new ClipData.Item(delegate.getContentUri()));
        ContentBuilder builder;
        // Platform builder from API 31, compat builder below; both get the same clip and source.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            builder = new CompatContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD);
        }
        builder.setLinkUri(delegate.getLinkUri());
        builder.setExtras(bundle);
        if (ViewSupport.receiveContent(view, builder.build()) == null) {
            return handled;
        }
        return false;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Passes the target and the new display to m.a.
        m.a((m) this.target, display);
    }

    @Override
    public final void releaseOutputBuffer(i buffer) {
        // kind 2 goes to c's static a; every other kind goes to d.a.
        switch (this.kind) {
            case 2:
                com.applovin.exoplayer2.i.c.a((com.applovin.exoplayer2.i.c) this.target, (k) buffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d) this.target).a((k) buffer);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Returns the target's a for the given time in microseconds, with the target cast to p.
        return ((p) this.target).a(timeUs);
    }
}
