/*
 * Inserts received clip content into a TextView's editable text. The first item that produces text
 * replaces the current selection.
 */
package app.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import viewsupport.ContentPayload;
import viewsupport.ContentReceiver;

public final class TextViewContentReceiver implements ContentReceiver {
    @Override
    public final ContentPayload onReceiveContent(View view, ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Payloads from the input method are handed back unhandled. Everything else counts as
        // consumed, even when no item yields text.
        if (payload.data.getSource() == ContentInfo.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ClipData clip = payload.data.getClip();
        int flags = payload.data.getFlags();
        TextView textView = (TextView) view;
        // The view must be a TextView whose text is Editable; otherwise these casts throw.
        Editable text = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;
        // The first item replaces the selection, later items are appended on new lines.
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence itemText;
            // Plain text is asked for, so spans are dropped.
            if ((flags & ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                itemText = item.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            // Items without text are skipped and do not count as the first item.
            if (itemText == null) {
                continue;
            }
            if (didFirst) {
                // Each later item is inserted at the current selection end, preceded by a newline.
                text.insert(Selection.getSelectionEnd(text), "\n");
                text.insert(Selection.getSelectionEnd(text), itemText);
            } else {
                didFirst = true;
                int start = Selection.getSelectionStart(text);
                int end = Selection.getSelectionEnd(text);
                // Start and end may come in either order, or be negative when there is no
                // selection. With start 7 and end 3 the range is 3 to 7, and negative values
                // become 0, which inserts at the start.
                int min = Math.max(0, Math.min(start, end));
                int max = Math.max(0, Math.max(start, end));
                // Collapsing the selection to max before replacing leaves the cursor at the end of
                // the inserted text.
                Selection.setSelection(text, max);
                text.replace(min, max, itemText);
            }
        }
        return null;
    }
}
