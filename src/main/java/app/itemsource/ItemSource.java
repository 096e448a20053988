package app.itemsource;

/**
 * The items of a picker list: how many there are and the item at a position.
 */
public interface ItemSource {

    Object getItem(int index);

    int getCount();
}
