/*
 * Inflates a row from its AdapterItem and drives the item's view lookup and setup once per holder.
 */
package capture.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that inflates and wraps an {@link AdapterItem}.
 */
public class BaseAdapterItem extends RecyclerView.ViewHolder {
    protected AdapterItem<Object> mItem;

    public BaseAdapterItem(Context context, ViewGroup viewGroup, AdapterItem<Object> item) {
        // attachToRoot is false because RecyclerView attaches the row view itself; viewGroup only
        // supplies layout params.
        super(LayoutInflater.from(context).inflate(item.getLayoutId(), viewGroup, false));
        itemView.setClickable(true);
        mItem = item;
        // bindView must run before init so that init can use the views it looked up.
        mItem.bindView(itemView);
        mItem.init();
    }

    public AdapterItem<Object> getItem() {
        return mItem;
    }
}
