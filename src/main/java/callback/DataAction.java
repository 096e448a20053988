package callback;

/**
 * Something done with data that is already at hand (for example a cached list).
 */
public interface DataAction<T> {
    void call(T data);
}
