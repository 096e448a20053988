/*
 * Binds the rows of a share-target list, giving each row an icon and a label picked from its
 * bean's id, plus a click listener on one child view. The last row also gets extra bottom space.
 */
package com.talvitia.sports.gsb1.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.home.bean.InfoShareBean;

import java.util.List;

import com.talvitia.sports.baselib.utils.DensityUtils;

/***=============================================================================================
 ** Description: 分享适配器==
 ==============================================================================================***/
public class InfoShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {
    /**
     * Every row uses the same layout; the list may be null.
     */
    public InfoShareAdapter(@Nullable List<InfoShareBean> data) {
        super(R.layout.yl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoShareBean item, int position) {
        // A null entry leaves the recycled row showing whatever it was bound to before.
        if (item == null) {
            return;
        }
        int shareType = item.getId();
        ImageView mShareIcon = helper.getView(R.id.me);
        TextView mShareTitle = helper.getView(R.id.ma);
        int bottwoResId = R.id.m0;
        // Registering this child id lets the base adapter's child click callback report taps on
        // that view along with the row position.
        helper.addOnClickListener(bottwoResId);
        // Ids 1 to 4 each have their own icon and label; any other id, 0 included, gets the
        // default pair.
        switch (shareType) {
            case 1:
                mShareIcon.setBackgroundResource(R.drawable.zrl);
                mShareTitle.setText(AppUtils.getString2(R.string.hi));
                break;
            case 2:
                mShareIcon.setBackgroundResource(R.drawable.zkg);
                mShareTitle.setText(AppUtils.getString2(R.string.hz));
                break;
            case 3:
                mShareIcon.setBackgroundResource(R.drawable.zr2);
                mShareTitle.setText(AppUtils.getString2(R.string.hw));
                break;
            case 4:
                mShareIcon.setBackgroundResource(R.drawable.zrb);
                mShareTitle.setText(AppUtils.getString2(R.string.h9));
                break;
            default:
                mShareIcon.setBackgroundResource(R.drawable.zrj);
                mShareTitle.setText(AppUtils.getString2(R.string.h6));
                break;
        }

        // The cast needs that view to be the row root laid out by the RecyclerView. Rows other
        // than the last are reset to 0 because a recycled view keeps the 20 dp from an earlier
        // last-row binding.
        ViewGroup.MarginLayoutParams layoutParams2 = (RecyclerView.LayoutParams) helper.getView(bottwoResId).getLayoutParams();
        if (position == getItemCount() - 1) {
            layoutParams2.bottomMargin = DensityUtils.dipToPx(20);
        } else {
            layoutParams2.bottomMargin = 0;
        }
    }


}
