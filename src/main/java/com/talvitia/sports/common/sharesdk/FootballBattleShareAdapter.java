/*
 * RecyclerView adapter that binds share targets into layout R.layout.yl. Each row registers its
 * container for the adapter's child-click listener, sets its icon and name from the item id, and
 * gives only the last row a bottom margin.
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

public class FootballBattleShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public FootballBattleShareAdapter(@Nullable List<ShareItem> data) {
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
        helper.addOnClickListener(itemRlId);
        // Only id 6 sets icon and name; any other id leaves those views as a recycled holder last
        // had them.
        switch (itemId) {
            case 6:
                logoImv.setBackgroundResource(R.drawable.z86);
                nameTv.setText(Constants.shareItem6Name);
                break;
            default:
                break;
        }
        // The cast assumes the container is the item's root view placed directly in the
        // RecyclerView; another parent's params would throw ClassCastException.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.getView(itemRlId).getLayoutParams();
        // With 4 items, position 3 gets 20dp and positions 0 to 2 get 0; resetting to 0 clears a
        // margin left on a recycled holder that was last bound as the final row.
        if (position==getItemCount()-1){
            lp.bottomMargin = DensityUtils.dp2px(20);
        }else {
            lp.bottomMargin = 0;
        }

    }



}
