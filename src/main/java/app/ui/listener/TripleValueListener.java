/*
 * Reports three wheel indexes together, each with its nullable value of type T.
 */
package app.ui.listener;

import androidx.annotation.Nullable;

public interface TripleValueListener<T> {
    void onValuesChanged(int wheelIndex, @Nullable T value1, int wheelIndex1, @Nullable T value2, int wheelIndex2, @Nullable T value3);
}
