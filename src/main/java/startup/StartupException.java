/*
 * Unchecked, so creation failures propagate without throws clauses.
 */
package startup;

/**
 * Wraps a failure to create a startup component.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
