/*
 * Contract for creating an item's view by index and then filling a view with a T element.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

public interface ItemViewBinder<T> {
    View createView(Context context, int index);

    void bindView(Context context, int index, T data, View convertView);
}
