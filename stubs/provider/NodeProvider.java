// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider as the renamed code
// names it ("NodeProvider"): its subclasses bind and take taps on nodes typed NodeItem.
package provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import node.NodeItem;

public abstract class NodeProvider extends BaseNodeProvider {

    public abstract void convert(@NonNull BaseViewHolder holder, NodeItem data);

    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, NodeItem data, int position) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        convert(helper, (NodeItem) item);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        onClick(helper, view, (NodeItem) data, position);
    }
}
