/*
 * A base class for Flowable sources that holds one value, set at construction, for subclasses to
 * read in subscribe.
 */
package app.rxjava;

import io.reactivex.FlowableOnSubscribe;

public abstract class ValueCallable<T> implements FlowableOnSubscribe<T> {
    private T value;

    public ValueCallable(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
