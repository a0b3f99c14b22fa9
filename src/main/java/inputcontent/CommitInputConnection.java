/*
 * Wraps an InputConnection so content committed by an input method is first offered to
 * ForwardingCallback.handleCommit. It reaches the wrapped connection only when that call returns
 * false.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import common.ValueHolder;

public final class CommitInputConnection extends InputConnectionWrapper {
    public final ForwardingCallback callback;

    public CommitInputConnection(InputConnection inputConnection, ForwardingCallback forwardingCallback) {
        // With mutable set to false, setTarget cannot later replace the wrapped connection.
        super(inputConnection, false);
        this.callback = forwardingCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ValueHolder content;
        // Below API 25, or with no info, null is passed on as the content.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            content = null;
        } else {
            content = new ValueHolder(new InputContentInfoWrapper(inputContentInfo), 14);
        }
        if (this.callback.handleCommit(content, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
