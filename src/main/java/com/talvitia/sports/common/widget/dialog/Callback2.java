/*
 * Callback that either delivers a value of type T or reports cancellation.
 */
package com.talvitia.sports.common.widget.dialog;

public interface Callback2<T> {
    void onValue(T value);

    void cancel();
}
