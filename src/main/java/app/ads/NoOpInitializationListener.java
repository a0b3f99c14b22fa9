/*
 * Initialization listener that ignores both its constructor argument and the completion event.
 */
package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitializationListener implements OnInitializationCompleteListener {
    public NoOpInitializationListener(int i) {}

    @Override
    public final void onInitializationComplete() {}
}
