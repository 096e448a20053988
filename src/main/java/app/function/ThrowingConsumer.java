package app.function;

@FunctionalInterface
public interface ThrowingConsumer<T> {
}
