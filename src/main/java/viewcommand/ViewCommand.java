/*
 * A single action run against a view, reporting whether it applied.
 */
package viewcommand;

import android.view.View;

public interface ViewCommand {
    /**
     * Returns whether the command acted on the view.
     */
    boolean perform(View view);
}
