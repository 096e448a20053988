package app.function;

@FunctionalInterface
public interface ThrowingFunction<T, R> {
}
