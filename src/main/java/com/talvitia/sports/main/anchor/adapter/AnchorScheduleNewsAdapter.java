/*
 * Binds news rows: title, cover image, a play marker for video entries, a comment indicator, and a
 * divider that is hidden under the last data row.
 */
package com.talvitia.sports.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.data.AnchorScheduleNews;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorScheduleNewsAdapter extends BaseQuickAdapter<AnchorScheduleNews, BaseViewHolder> {

    public AnchorScheduleNewsAdapter(@Nullable List<AnchorScheduleNews> data) {
        super(R.layout.gx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleNews item, int position) {
        helper.setText(R.id.yj, item.getTitle());
        ImageView cover = (ImageView) helper.getView(R.id.zaq);
        ImageLoader.loadAltPlaceholderLight(mContext,
                item.getImgUrl(),
                cover);

        View playButtonView = helper.getView(R.id.zam);
        // Only media type 1 shows the play marker. Every other value hides it, which also clears a
        // marker left over from a recycled row.
        if (item.getMediaType() == 1) {//1：视频
            playButtonView.setVisibility(View.VISIBLE);
        } else {
            playButtonView.setVisibility(View.GONE);
        }


        //设置评论信息
        ImageView commentIconView = helper.getView(R.id.ka);
        TextView commentCountView = helper.getView(R.id.zap);
        int commentCount = item.getCommentCount();//  评论数
        // Counts of 99 and above switch to the highlighted icon and red text. The label shows the
        // number when it is positive and the placeholder "评论" when it is zero or less, so 0 shows
        // "评论" and 120 shows "120" in red.
        if (commentCount >= 99) {
            commentIconView.setImageResource(R.drawable.zdk);
            commentCountView.setTextColor(mContext.getResources().getColor(R.color.color_ef4d4d));
        } else {
            commentIconView.setImageResource(R.drawable.zd3);
            commentCountView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        commentCountView.setText(commentCount > 0 ? commentCount + "" : "评论");

        View dividerView = helper.getView(R.id.d);
        // Header rows are subtracted so that the last data row is found. For example,
        // getItemCount() of 11 with one header hides the divider at position 9.
        if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

}
