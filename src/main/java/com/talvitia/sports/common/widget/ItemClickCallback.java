/*
 * Item-selection callback with an optional no-op onStart hook.
 */
package com.talvitia.sports.common.widget;

public abstract class ItemClickCallback<T> {

    public void onStart() {
    }

    public abstract void onItemChosen(T t, int index);
}
