/*
 * A consumer whose accept may throw a checked Exception, unlike java.util.function.Consumer.
 */
package app.function;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
