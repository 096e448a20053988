/*
 * Shows a horizontal strip of anchor-special images that snaps one page at a time. The base helper
 * sets up the layout manager and adapter, and this subclass turns each item view into one image. A
 * tap on an item is passed to the listener with the item and its adapter position. No header is
 * added, because the header layout id is zero.
 */
package com.talvitia.sports.main.ui.adapter.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorSpecialGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorSpecial> {

    public AnchorSpecialGroupHelper(RecyclerView recyclerView, List<AnchorSpecial> items, ItemClickListener<AnchorSpecial> listener) {
        super(recyclerView, items, listener);
        // A snap helper is attached only when no fling listener is present.
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a different
        // OnFlingListener is already set, and that happens when this RecyclerView is bound again.
        if (recyclerView.getOnFlingListener() == null) {
            PagerSnapHelper str = new PagerSnapHelper();
            str.attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.gy;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public void initHeaderView(View view) {

    }


    @Override
    public void convertItem(BaseViewHolder helper, AnchorSpecial anchor, int position) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(anchor, position);
            }
        });
        // The root of the item layout must itself be an ImageView, or this cast throws.
        ImageView iv = (ImageView) helper.itemView;
        ImageLoader.loadWithPlaceholder(recyclerView.getContext(), anchor.getImage(), iv, R.mipmap.qu);
    }
}
