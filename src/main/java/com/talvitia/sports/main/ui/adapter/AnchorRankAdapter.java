/*
 * Binds contribution ranking rows with a rank badge or number, an avatar, a nickname, a
 * contribution amount, noble and wealth badges, and a background chosen by rank type. A user ID
 * equal to a fixed sentinel string marks a filler row: it shows a placeholder layout and has its
 * click handler removed. Every other row forwards taps through a debounced listener to the one set
 * with setOnClickListener.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.AnchorContribution;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {
    private List<AnchorContribution> data;
    public AnchorRankAdapter(@Nullable List<AnchorContribution> data) {
        super(R.layout.item_anchor_rank, data);
        this.data = data;
    }

    private static final int MAX = 50;

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution item, int position) {
        if (item == null) {
            return;
        }
        ImageView headImg = helper.getView(R.id.img_head);
        ImageLoader.loadWithPlaceholder(mContext, item.getHeadImgUrl(), headImg, R.mipmap.ic_rank_head_default);
        TextView tvRank = helper.getView(R.id.tv_rank);
        // Cleared first so that a recycled view that last showed a number does not keep it in a
        // top-three row, which uses background images only.
        tvRank.setText("");
        // Positions 0 to 2 get their own rank and avatar backgrounds. Beyond that, the background
        // is transparent, the text is position plus one passed through formatWanCount (position 9
        // gives "10"), and the avatar background is cleared.
        if (position == 0) {
            tvRank.setBackgroundResource(R.drawable.bg_rank_first);
            headImg.setBackgroundResource(R.drawable.bg_head_first);
        } else if (position == 1) {
            tvRank.setBackgroundResource(R.drawable.bg_rank_second);
            headImg.setBackgroundResource(R.drawable.bg_head_second);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.drawable.bg_rank_third);
            headImg.setBackgroundResource(R.drawable.bg_head_third);
        } else {
            tvRank.setBackgroundResource(R.color.transparent);
            tvRank.setText(StringFormatUtils.formatWanCount(String.valueOf(position + 1)));
            headImg.setBackground(null);
        }
        // This is the sentinel user ID. Filler rows only show the placeholder overlay. Their
        // contribution, nickname and badges are not rebound, and the null listener makes taps do
        // nothing.
        if (item.getUserId().equals("没有用户,占位置用的")) {
            helper.getView(R.id.layout_placeholder).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout_item).setOnClickListener(null);
        } else {
            helper.getView(R.id.layout_placeholder).setVisibility(View.GONE);
            // The raw contribution value is formatted with centsToYuanSimple before it is shown.
            helper.setText(R.id.tv_contribution, StringFormatUtils.centsToYuanSimple(item.getAnchorContribution())).setText(R.id.tv_rank_nickname, item.getNickname());

            ImageView noble = helper.getView(R.id.img_noble);
            // Each badge is hidden when its URL is null or empty, and otherwise shown and loaded.
            // The wealth badge below follows the same rule.
            if (!TextUtils.isEmpty(item.getNobleImg())) {
                noble.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, item.getNobleImg(), noble);
            } else {
                noble.setVisibility(View.GONE);
            }
            ImageView rich = helper.getView(R.id.img_wealth);
            if (!TextUtils.isEmpty(item.getWealthImg())) {
                rich.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, item.getWealthImg(), rich);
            } else {
                rich.setVisibility(View.GONE);
            }
            // Rank types 1 and 2 each have their own background. Any other value, including 0,
            // uses the default one.
            if (item.getRankType() == 1) {
                helper.getView(R.id.layout_rank_bg).setBackgroundResource(R.drawable.bg_rank_type_one);
            } else if (item.getRankType() == 2) {
                helper.getView(R.id.layout_rank_bg).setBackgroundResource(R.drawable.bg_rank_type_two);
            } else {
                helper.getView(R.id.layout_rank_bg).setBackgroundResource(R.drawable.bg_rank_type_default);
            }
            helper.getView(R.id.layout_item).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Checks the sentinel again at tap time before forwarding the item.
                    if (mOnClickListener != null && !item.getUserId().equals("没有用户,占位置用的")) {
                        mOnClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    public void setOnClickListener(OnRankClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    private OnRankClickListener mOnClickListener;

    public interface OnRankClickListener {
        void onItemClick(AnchorContribution anchorContribution);
    }
}
