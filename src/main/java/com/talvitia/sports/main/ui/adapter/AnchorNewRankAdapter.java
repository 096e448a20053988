/*
 * Binds leaderboard rows with an avatar that has a placeholder, a name, an experience description,
 * a medal or a rank number, and a follow button. A tap anywhere on the row body is forwarded to
 * the one listener set through setOnClickListener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.baselib.widget.round.RoundTextView;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.STCircleImageView;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorNewRankAdapter  extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {
    private List<AnchorContribution> data;
    public AnchorNewRankAdapter(@Nullable List<AnchorContribution> data) {
        super(R.layout.item_anchor_new_rank, data);
        this.data = data;
    }

    private static final int MAX = 20;

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution item, int position) {
        // For a null item, nothing is rebound and the recycled row keeps showing what it displayed
        // last.
        if (item == null) {
            return;
        }
        STCircleImageView headImage = helper.getView(R.id.img_head);
        ImageLoader.loadWithPlaceholder(mContext, item.getHeadImgUrl(), headImage, R.mipmap.ic_new_rank_head_default);
        helper.setText(R.id.tv_new_rank_name, "梅西")
                .setText(R.id.tv_new_rank_desc,  Html.fromHtml(String.format("<font color='#8e8e93'>获取</font><font color='#d6b577'> %s </font>经验值", "98981")));

        ImageView newRankIcon = helper.getView(R.id.img_new_rank_icon);
        TextView newRankNum = helper.getView(R.id.tv_new_rank_num);
        RoundTextView rtFastFans = helper.getView(R.id.rt_fast_fans);
        // Positions 0 to 2 show a medal image and hide the number. From position 3 on, the number
        // is position plus one, so position 3 shows "4". Each branch sets the visibility of both
        // views so recycled rows don't keep the other state.
        if (position == 0) {
            helper.setImageResource(R.id.img_new_rank_icon, R.mipmap.ic_rank_first);
            newRankIcon.setVisibility(View.VISIBLE);
            newRankNum.setVisibility(View.GONE);
        } else if (position == 1) {
            helper.setImageResource(R.id.img_new_rank_icon, R.mipmap.ic_rank_second);
            newRankIcon.setVisibility(View.VISIBLE);
            newRankNum.setVisibility(View.GONE);
        } else if (position == 2) {
            helper.setImageResource(R.id.img_new_rank_icon, R.mipmap.ic_rank_third);
            newRankIcon.setVisibility(View.VISIBLE);
            newRankNum.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_new_rank_num, (position + 1) + "");
            newRankIcon.setVisibility(View.GONE);
            newRankNum.setVisibility(View.VISIBLE);
        }

        // 粉丝快速关注控件
        Drawable drawLeft = mContext.getResources().getDrawable(R.mipmap.ic_follow);
        rtFastFans.setText("关注");
        rtFastFans.setStrokeColor(mContext.getResources().getColor(R.color.color_d5a674));
        rtFastFans.setTextColor(mContext.getResources().getColor(R.color.color_d5a674));
        rtFastFans.setCompoundDrawablesWithIntrinsicBounds(drawLeft, null, null, null);
        // DebouncedClickListener calls onMultiClick. The item is captured on each bind, so the
        // listener always reports this row's current item.
        helper.getView(R.id.layout_item).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setOnClickListener(OnNewRankClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Read at tap time, so it can be set after rows are bound. While it is null, taps do nothing.
     */
    private OnNewRankClickListener mOnClickListener;

    public interface OnNewRankClickListener {
        void onItemClick(AnchorContribution anchorContribution);
    }
}
