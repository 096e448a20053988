/*
 * Binds ranking rows that show an avatar, nickname, level badge, popularity count and a follow
 * control. An anchor ID of "-100" switches a row to a reduced form: popularity and the follow
 * control are hidden, and the nickname margin depends on whether a level logo exists. The follow
 * control is registered as a child click, so the hosting screen handles it through the base
 * adapter's child-click callback.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.AnchorRankAttentionView;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {
    public AnchorBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(R.layout.item_anchor_base_rank,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        // True for ordinary rows and false only when the anchor ID is exactly "-100". The ID is
        // expected to be non-null here.
        boolean visibleGone = !item.getAnchorId().equals("-100");
        helper.setVisibleGone(R.id.tv_popularity, visibleGone);
        helper.setVisibleGone(R.id.img_level, visibleGone);
        TextView textNickName = (TextView) helper.getView(R.id.tv_nickname);
        textNickName.setText(item.getNickname());
        // Numbering starts at 4, so position 0 shows "4" and position 5 shows "9".
        helper.setText(R.id.tv_rank_num, (position + 4) + "" )
                .setText(R.id.tv_popularity, "人气" +StringFormatUtils.formatWanCountLarge(item.getExperience()));

        ImageView imgUser = helper.getView(R.id.img_user);
        ImageLoader.loadSizedWithPlaceholder(mContext,item.getHeadImageUrl(),imgUser,R.drawable.ic_avatar_placeholder, DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40));
        //用户等级
        ImageView imgLevel = helper.getView(R.id.img_level);
        ImageLoader.loadSized(mContext,item.getLevelLogo(),imgLevel,DisplayUtils.dpToPx(41), DisplayUtils.dpToPx(24));
        LinearLayout.LayoutParams layoutParamsName = (LinearLayout.LayoutParams) textNickName.getLayoutParams();
        // Worked cases: an ordinary row gets 2dp. A "-100" row with a level logo gets 2dp, and a
        // "-100" row without one gets 8dp.
        layoutParamsName.setMarginStart(DisplayUtils.dpToPx(visibleGone ? 2 : ( !TextUtils.isEmpty(item.getLevelLogo()) ? 2 : 8)));
        textNickName.setLayoutParams(layoutParamsName);
        //用户等级
        helper.setVisibleGone(R.id.img_level, !TextUtils.isEmpty(item.getLevelLogo()));
        //关注
        AnchorRankAttentionView layoutAttention = helper.getView(R.id.layout_attention);
        helper.addOnClickListener(R.id.layout_attention);
        if (visibleGone){
            layoutAttention.setVisibility(View.VISIBLE);
        }else {
            layoutAttention.setVisibility(View.GONE);
        }
        // Mode 0 when isShow is "1". Otherwise the mode is 1 when fansType is "1" and 2 for any
        // other value. Both fields are expected to be non-null.
        if (item.getIsShow().equals("1")){
            layoutAttention.setAttentionIsBottom(0);
        }else {
            layoutAttention.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }
    }
}
