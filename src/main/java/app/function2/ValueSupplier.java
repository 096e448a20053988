/*
 * Generic single-method source that produces a value on each call.
 */
package app.function2;

public interface ValueSupplier<D> {

    D get();
}
