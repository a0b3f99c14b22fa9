/*
 * Checks how pasted and keyboard-committed content reaches an EditText. Pasted clip items replace
 * the selection, and a payload the view won't take comes back to the caller. Committed content
 * goes first to the receiver in ViewSupport.viewMap, carrying the original InputContentInfo and
 * the caller's extras. It reaches the wrapped connection only when no receiver is registered.
 */
package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ValueHolder;
import viewsupport.CompatContentBuilder;
import viewsupport.ContentPayload;
import viewsupport.PlatformContentBuilder;
import viewsupport.ViewSupport;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    final EditText editText = new EditText(RuntimeEnvironment.getApplication());

    @After
    public void noReceivers() {
        // viewMap is static, so a receiver registered in one test would otherwise still catch
        // content in the next.
        ViewSupport.viewMap.clear();
    }

    /**
     * Wraps a hand-written Data whose source is always 1 and whose flags are passed in, so tests
     * can compare flags 0 and 1 on the same clip.
     */
    static ContentPayload clipboard(ClipData clip, int flags) {
        return new ContentPayload(new ContentPayload.Data() {
            public ClipData getClip() { return clip; }
            public int getSource() { return 1; }
            public int getFlags() { return flags; }
        });
    }

    @Test
    public void pastedItemsReplaceTheSelectionOnePerLine() {
        editText.setText("hello world");
        editText.setSelection(0, 5);
        ClipData clip = ClipData.newPlainText("", "one");
        clip.addItem(new ClipData.Item("two"));
        // A null result means the whole payload was taken; the selection 0..5 is "hello", which
        // the two items, joined by a newline, replace.
        assertNull(ViewSupport.receiveContent(editText, clipboard(clip, 0)));
        assertEquals("one\ntwo world", editText.getText().toString());

        SpannableString bold = new SpannableString("bold");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText("");
        // With flags 1 only the text goes in and the bold span is dropped; the flags-0 paste below
        // keeps it, leaving one span over "boldbold".
        ViewSupport.receiveContent(editText, clipboard(ClipData.newPlainText("", bold), 1));
        assertEquals(0, editText.getText().getSpans(0, 4, StyleSpan.class).length);
        ViewSupport.receiveContent(editText, clipboard(ClipData.newPlainText("", bold), 0));
        assertEquals(1, editText.getText().getSpans(0, 8, StyleSpan.class).length);

        ContentPayload keyboard = new CompatContentBuilder(clip, 2).build();
        // A payload built with source 2 comes back as the same object, and the text stays
        // "boldbold".
        assertSame(keyboard, ViewSupport.receiveContent(editText, keyboard));
        assertEquals("boldbold", editText.getText().toString());
    }

    /**
     * Records committed content instead of inserting it and reports success, so a test can tell
     * whether the wrapped connection was reached.
     */
    static class Target extends BaseInputConnection {
        InputContentInfo committed;

        Target(EditText view) {
            super(view, true);
        }

        @Override
        public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
            committed = info;
            return true;
        }
    }

    @Test
    public void keyboardContentGoesToTheViewFirstThenTheWrappedConnection() {
        Uri image = Uri.parse("content://media/image.png");
        Uri link = Uri.parse("https://example.com/image");
        InputContentInfo info = new InputContentInfo(image, new ClipDescription("image", new String[]{"image/png"}), link);
        Target target = new Target(editText);
        CommitInputConnection connection = new CommitInputConnection(target, new ForwardingCallback(editText, 0));
        ContentPayload[] received = new ContentPayload[1];
        ViewSupport.viewMap.put(editText, (view, payload) -> {
            received[0] = payload;
            return null;
        });
        Bundle opts = new Bundle();
        opts.putString("caller", "kept");

        assertTrue(connection.commitContent(info, 1, opts));
        // The receiver registered above took the content, so the wrapped connection was never
        // called.
        assertNull(target.committed);
        PlatformContentBuilder data = (PlatformContentBuilder) received[0].data;
        assertEquals(2, data.getSource());
        assertEquals(image, data.getClip().getItemAt(0).getUri());
        assertEquals(link, data.info.getLinkUri());
        // The original InputContentInfo travels in the new info's extras under the androidx key,
        // next to the caller's own entries.
        assertSame(info, data.info.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals("kept", data.info.getExtras().getString("caller"));
        // The key went into a copy; the caller's bundle is left as it was.
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // Without the read grant the view isn't offered the content, even though it would take it.
        ContentInfoDelegate refusing = new ContentInfoDelegate() {
            public ClipDescription getDescription() { return info.getDescription(); }
            public Object unwrap() { return info; }
            public Uri getContentUri() { return image; }
            public void requestPermission() { throw new SecurityException("no grant"); }
            public Uri getLinkUri() { return link; }
        };
        assertFalse(new ForwardingCallback(editText, 0).handleCommit(new ValueHolder(refusing, 14), 1, null));

        ViewSupport.viewMap.clear();
        assertTrue(connection.commitContent(info, 0, null));
        // With no receiver registered the commit falls through to the wrapped connection, which
        // gets the very same info object.
        assertSame(info, target.committed);
    }
}
