/*
 * Immutable pairing of an arbitrary value with an int kind tag; callers decide what each kind
 * means.
 */
package common;

/**
 * A value with a number telling what kind it is.
 */
public final class ValueHolder {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
