/*
 * Assigns stable small integer ids to objects, by identity, in first-seen order.
 */
package capture.ui.viewholder;

import android.util.SparseArray;

public class ObjectIndex {

    private SparseArray<Object> values = new SparseArray<>();

    public int getOrAddIndex(Object data) {
        // SparseArray.indexOfValue compares with ==, so equal but distinct objects get separate
        // indices.
        int index = values.indexOfValue(data);
        if (index == -1) {
            // Keys stay dense from 0, so size is the next free key. Example: A gets 0, B gets 1,
            // and A again returns 0.
            index = values.size();
            values.put(index, data);
        }
        return index;
    }
}
