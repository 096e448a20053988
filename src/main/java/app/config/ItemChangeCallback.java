package app.config;

/**
 * Applies a change event to one list item: the item, the event and the item's position.
 */
public interface ItemChangeCallback<T, E> {

    void onChanged(T item, E event, int position);
}
