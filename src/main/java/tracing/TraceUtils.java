/*
 * Answers whether system tracing is active without calling a method that older platforms lack.
 */
package tracing;

import android.os.Build;
import android.os.Trace;

public abstract class TraceUtils {
    /**
     * Whether system tracing is on; the platform can tell only from API 29.
     */
    public static boolean isEnabled() {
        // The version test comes first, so Trace.isEnabled is never reached below API 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
