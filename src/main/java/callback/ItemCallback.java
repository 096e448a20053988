package callback;

/**
 * Called with an item and its position (or another second value).
 */
public interface ItemCallback<T, P> {
    void call(T item, P position);
}
