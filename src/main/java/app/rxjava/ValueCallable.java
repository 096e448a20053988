package app.rxjava;

import md.e_2;

/**
 * Holds one value fixed at construction for subclasses to read through getValue.
 */
public abstract class ValueCallable<T> implements e_2<T> {
    private T value;

    public ValueCallable(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
