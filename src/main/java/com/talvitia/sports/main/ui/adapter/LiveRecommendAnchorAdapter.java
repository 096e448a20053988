/*
 * Binds up to two recommended anchors, sizing each card to 154dp and setting its side margins from
 * the screen width. A single card is centred, and two cards share the leftover width across three
 * gaps. The cover image is either the live image or a screenshot, chosen by a stored preference
 * and a league-block check. The quality badge and heat count are hidden when their source values
 * are empty.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.data.live.data.VideoType;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.NumberFormatUtils;
import com.talvitia.sports.main.R;

import java.util.List;

import app.data.cache.BlockingFilter;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 直播间-推荐主播列表
 */
public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {

    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(R.layout.gw, data);
    }

    /**
     * Caps the count at two even when the data holds more. The layout math in convert reads this
     * capped value.
     */
    @Override
    public int getItemCount() {
        int size = getData().size();
        //最多显示2个
        if (size > 2) {
            size = 2;
        }
        return size;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean anchor, int position) {
        //宽
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        int itemWidth = DensityUtils.dp2px(154);
        RecyclerView.LayoutParams vHParams = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        // One card is centred with equal side margins. For example, a 1080px screen and a 462px
        // card give (1080-462)/2 = 309 on each side.
        if (getItemCount() == 1) {
            //只有一个时居中
            int leftMargin = (int)((screenWidth - itemWidth) * 1f / 2);
            vHParams.leftMargin = leftMargin;
            vHParams.rightMargin = leftMargin;
        } else {
            // For two cards the gap is (1080-924)/3 = 52. Position 0 gets 52 on the left and 26 on
            // the right, and position 1 the reverse, which totals 1080.
            int margin = (int)((screenWidth - itemWidth * 2) * 1f / 3);
            if (position % 2 == 0) {
                //偶数
                vHParams.leftMargin = margin;
                vHParams.rightMargin = margin / 2;
            } else {
                //奇数
                vHParams.rightMargin = margin;
                vHParams.leftMargin = margin / 2;
            }
        }
        // The card width is fixed at 154dp to match the itemWidth used in the margin math.
        vHParams.width = DensityUtils.dp2px(154);
        helper.itemView.setLayoutParams(vHParams);

        ImageView ivPicture = helper.getView(R.id.rn);
        ImageView ivHead = helper.getView(R.id.z2q); //主播 头像
        TextView tvNickName = helper.getView(R.id.z2m);
        TextView tvFormat = helper.getView(R.id.zal);
        TextView tvHot = helper.getView(R.id.zlw);

        //视频格式
        String format = VideoType.name(ParseUtils.parseInt(anchor.getVideoType()));
        if (TextUtils.isEmpty(format)) {
            tvFormat.setVisibility(View.GONE);
        } else {
            tvFormat.setText(format);
            tvFormat.setVisibility(View.VISIBLE);
            if (format.contains("标清")) {
                tvFormat.setBackgroundResource(R.drawable.z0c);
            } else if (format.contains("高清")) {
                tvFormat.setBackgroundResource(R.drawable.z05);
            } else if (format.contains("蓝光")) {
                tvFormat.setBackgroundResource(R.drawable.z0d);
            } else {
                tvFormat.setVisibility(View.GONE);
            }
        }

        // A blocked league forces the live image, whatever the cover preference says.
        boolean isBlockLeague = BlockingFilter.isLeagueBlocked(anchor.getLeagueId());
        //直播封面是否显示
        boolean showCover = MmkvStore.getBooleanOrDefault("showLiveCover", false);
        String liveUrl = anchor.getLiveImage();
        String shotUrl = showCover ? anchor.getScreenShotUrl() : liveUrl;
        if (isBlockLeague) {
            shotUrl = liveUrl;
        }
        ImageLoader.loadWithPlaceholder(mContext, shotUrl, ivPicture, R.mipmap.qu);
        ImageLoader.loadDefaultPlaceholder(ivPicture.getContext(), anchor.getLiveHeadImage(), ivHead);

        //直播热度
        if (TextUtils.isEmpty(anchor.getAnchorHot())) {
            tvHot.setVisibility(View.GONE);
            helper.setVisible(R.id.zl9, false);
        } else {
            tvHot.setText(NumberFormatUtils.formatCountLong(ParseUtils.parseLong(anchor.getAnchorHot())));
            helper.setVisible(R.id.zl9, true);
            ImageLoader.loadResourceId(mContext, R.drawable.zuq, helper.getView(R.id.zl9));
        }

        tvNickName.setText(anchor.getNickname());

        // These two views are hidden on every bind of this adapter.
        helper.setVisible(R.id.zaj, false);
        helper.setVisible(R.id.yx, false);
    }

}
