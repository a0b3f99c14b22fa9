package androidx.fragment.app;

/**
 * Wraps a failure to create a startup component.
 */
public final class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }
}
