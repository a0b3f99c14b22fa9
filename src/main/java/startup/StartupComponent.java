/*
 * Lets a component declare how it is built and which classes must exist first, so a manager can
 * create them in dependency order.
 */
package startup;

import android.content.Context;

import java.util.List;

/**
 * A component that StartupManager creates once, after the components it depends on.
 */
public interface StartupComponent {
    /**
     * Returns the built instance as a plain Object, so callers cast it to the type they expect.
     */
    Object create(Context context);

    /**
     * The StartupComponent classes to create first.
     */
    List dependencies();
}
