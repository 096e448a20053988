/*
 * Binds rank entries, numbering each row as its position plus 4, and shows nickname, a "壕气"
 * amount, avatar and a follow button. A row whose anchor id is "-100" hides the amount and the
 * follow button. The follow button's clicks go to the adapter's child click listener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.AnchorRankAttentionView;
import com.talvitia.sports.main.R;

import java.util.List;

/**
 * 粉丝基石升级榜 Adapter
 */
public class FansBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {

    public FansBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(R.layout.g4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        // getAnchorId must not be null, since equals is called on it; true here means a normal
        // rank row.
        boolean isPrompt = !item.getAnchorId().equals("-100");
        helper.setVisibleGone(R.id.z09, isPrompt);
        //名称
        TextView mTxtN = helper.getView(R.id.z0w);
        mTxtN.setText(item.getNickname());
        //壕气
        final String price = StringFormatUtils.centsToYuanSimple(item.getPrice());
        // The first row shows "4", the second "5", and so on. The amount is converted from cents
        // to yuan and then formatted by formatWanCountLarge.
        helper.setText(R.id.z0f, "" + (position + 4))
                .setText(R.id.z09, "壕气 " + StringFormatUtils.formatWanCountLarge(price));
        //头像
        ImageView mImgHead = helper.getView(R.id.z0i);
        ImageLoader.loadSizedWithPlaceholder(mContext, item.getHeadImageUrl(),mImgHead, R.drawable.zc2, DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40));

        //控制是否关注按钮
        AnchorRankAttentionView fansBaseAttentionView = helper.getView(R.id.z06);
        fansBaseAttentionView.setVisibility(isPrompt ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.z06);
        // Mode 0 when isShow is "1"; otherwise mode 1 when fansType is "1" and mode 2 for anything
        // else. Both getters must return non-null strings.
        if (item.getIsShow().equals("1")) {
            fansBaseAttentionView.setAttentionIsBottom(0);
        } else {
            fansBaseAttentionView.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }
    }

}
