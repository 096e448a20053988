/*
 * RecyclerView adapter for share targets in layout R.layout.yl. Ids 7 and 11 get their own icon
 * and name. Any other id falls back to the default share icon and Constants.shareSdkName. The last
 * row gets a 20dp bottom margin.
 */
package com.talvitia.sports.common.sharesdk;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

import java.util.List;

import app.constants.Constants;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class InfoShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public InfoShareAdapter(@Nullable List<ShareItem> data) {
        super(R.layout.yl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item, int position) {

        if (item == null) {
            return;
        }
        int itemId = item.getItemId();
        ImageView logoImv = (ImageView) helper.getView(R.id.me);
        TextView nameTv = (TextView) helper.getView(R.id.ma);
        int itemRlId = R.id.m0;
        // Registering the container makes row clicks reach the adapter's item-child click listener
        // with this view id.
        helper.addOnClickListener(itemRlId);
        switch (itemId) {
            case 7:
                logoImv.setBackgroundResource(R.drawable.zk7);
                nameTv.setText(Constants.shareItem7Name);
                break;
            case 11:
                logoImv.setBackgroundResource(R.drawable.zkv);
                nameTv.setText(Constants.shareItem11Name);
                break;
            // The default branch means every row sets both views, so a recycled holder never keeps
            // a previous item's icon or name.
            default:
                logoImv.setBackgroundResource(R.drawable.zrb);
                nameTv.setText(Constants.shareSdkName);
                break;
        }
        // Assumes the container is the view the RecyclerView holds directly; otherwise the cast
        // fails.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.getView(itemRlId).getLayoutParams();
        if (position == getItemCount() - 1) {
            lp.bottomMargin = DensityUtils.dp2px(20);
        } else {
            // Reset explicitly, because a recycled holder may still carry the last row's 20dp
            // margin.
            lp.bottomMargin = 0;
        }

    }



}
