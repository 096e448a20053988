/*
 * A single-argument function whose apply may throw a checked Exception.
 */
package app.function;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
