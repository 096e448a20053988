/*
 * Binds VIP seat entries into items showing avatar, badge image and nickname, and sets the left
 * margin of the zm3 view from the item's position in the list.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 主播房间贵宾席Adapter
 */

public class AnchorVipSeatAdapter extends BaseQuickAdapter<AnchorVipSeat, BaseViewHolder> {
    public AnchorVipSeatAdapter(@Nullable List<AnchorVipSeat> data) {
        super(R.layout.my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorVipSeat item, int position) {
        ImageView mImgVSeatHead = helper.getView(R.id.zmd);
        ImageView mImgLevel = helper.getView(R.id.zmh);
        TextView mTxtVip = helper.getView(R.id.kf);
        //头像
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImgUrl(), mImgVSeatHead);
        //等级标识
        ImageLoader.loadImage(mContext, item.getBadgeUrl(), mImgLevel);
        //昵称
        mTxtVip.setText(item.getNickname());
        //最后一项的左侧边距为0
        View viewById = helper.getView(R.id.zm3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        // Both branches assign the margin, so a recycled view never keeps a stale value. The last
        // item gets 0, and the others get dp_68 converted to pixels and truncated to int.
        if (position == getItemCount() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.dp_68);
        }
        viewById.setLayoutParams(layoutParams);
    }
}
