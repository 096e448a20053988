/*
 * Base holder pairing a list row with the data object it wraps, exposed as a public field.
 */
package com.talvitia.sports.user.ui.areacode;

public abstract class ItemWrapper<T> {
    public T item;

    public ItemWrapper(T item) {
        this.item = item;
    }
}
