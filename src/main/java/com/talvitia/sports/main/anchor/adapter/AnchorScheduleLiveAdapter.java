/*
 * Binds live-stream cards for a two-column grid: screenshot, host avatar and nickname, a formatted
 * viewer count, the title and a fixed badge. Each card's side margins depend on whether its
 * position is even or odd, so the outer edges and the center gap get different spacing.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorScheduleLive;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

import app.executor.NumberFormatter;

/**
 * 竞赛-赛程-直播-列表适配器
 *
 */

public class AnchorScheduleLiveAdapter extends BaseQuickAdapter<AnchorScheduleLive, BaseViewHolder> {

    protected Context context;

    public AnchorScheduleLiveAdapter(@Nullable List<AnchorScheduleLive> data) {
        super(R.layout.g6, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleLive item, int position) {
        ImageView screenShotView = helper.getView(R.id.zab);
        ImageView headImageView = helper.getView(R.id.zmd);
        TextView nickNameView = helper.getView(R.id.t1);
        TextView browseNumView = helper.getView(R.id.za1);
        TextView titleView = helper.getView(R.id.yj);
        ImageLoader.loadWithPlaceholder(mContext, item.getScreenShotUrl(), screenShotView, R.mipmap.qu);
        ImageLoader.loadDefaultPlaceholder(mContext, item.getHeadImageUrl(), headImageView);
        nickNameView.setText(item.getNickName());
        // The viewer count prefers browseNum, falls back to scanCount, and uses "0" when both are
        // empty. For example, browseNum "" and scanCount "128" give "128" before formatting.
        String browseNum = item.getBrowseNum();
        if (TextUtils.isEmpty(browseNum)) {
            if (TextUtils.isEmpty(item.getScanCount())) {
                browseNum = "0";
            } else {
                browseNum = item.getScanCount();
            }
        }
        browseNumView.setText(NumberFormatter.formatCount(browseNum));
        titleView.setText(item.getTitle());

        ImageView redTagView = helper.getView(R.id.zl9);
        // The badge is the same drawable on every card, loaded through ImageLoader like the other
        // images.
        ImageLoader.loadResourceId(mContext, R.drawable.zum, redTagView);

        Resources resources = helper.itemView.getContext().getResources();
        // This cast needs a GridLayoutManager on the RecyclerView; any other layout manager makes
        // it throw.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions sit in the left column, with dp_12 on the outside and dp_5 toward the
        // middle, and odd positions mirror that. Position 3, for example, gets dp_5 on the left
        // and dp_12 on the right, leaving dp_12 at both edges and two dp_5 between the cards.
        if (position % 2 == 0) {
            layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_5);
            layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_12);
        } else {
            layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_12);
            layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_5);
        }
        // Set back so the margin changes apply to a recycled item view.
        helper.itemView.setLayoutParams(layoutParams);
    }

}
