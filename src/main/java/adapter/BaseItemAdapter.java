/*
 * Abstract binding contract for one item type: subclasses give the item count and layout and fill
 * each holder in convert. Child clicks do nothing by default, and long clicks return false.
 */
package adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseItemAdapter<T, V extends BaseViewHolder> {

    public List<T> items;
    public Context context;

    public abstract int getCount();

    public abstract int getLayoutId();

    public abstract void convert(V holder, T data, int position);

    public void onItemChildClick(V holder, T data, int position) {

    }

    public boolean onItemChildLongClick(V holder, T data, int position) {
        return false;
    }

}
