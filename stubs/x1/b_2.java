// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider under its obfuscated
// name x1.b_2, with its members' obfuscated names: h() item view type, i() layout, a() convert,
// m() onClick, g() getContext, u() getAdapter. Nodes reach it as the obfuscated v1.b_2.
package x1;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

public abstract class b_2 extends BaseNodeProvider {

    public abstract int h();

    public abstract int i();

    public abstract void a(BaseViewHolder holder, v1.b_2 node);

    public void m(BaseViewHolder holder, View view, v1.b_2 node, int position) {
    }

    public Context g() {
        return getContext();
    }

    public BaseNodeAdapter u() {
        return getAdapter();
    }

    @Override
    public int getItemViewType() {
        return h();
    }

    @Override
    public int getLayoutId() {
        return i();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        a(helper, (v1.b_2) item);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        m(helper, view, (v1.b_2) data, position);
    }
}
