/*
 * Binds replay videos to cards showing title, start time, anchor name, duration, quality badge,
 * view and barrage counts, avatar and cover. The last data row also shows a footer view and gets a
 * 12dp bottom margin.
 */
package com.talvitia.sports.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.LiveVideoBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

import app.executor.NumberFormatter;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 回放视频 RecyclerView Adapter
 */
public class LiveInfoVideoAdapter extends BaseQuickAdapter<LiveVideoBean, BaseViewHolder> {

    public LiveInfoVideoAdapter(@Nullable List<LiveVideoBean> data) {
        super(R.layout.gv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideoBean item, int position) {
        // Holds the card root, whose layout params are changed below to set the bottom margin.
        View root = helper.getView(R.id.zah);
        View footer = helper.getView(R.id.zaz);
        TextView lookNum = helper.getView(R.id.zan);
        TextView commentNum = helper.getView(R.id.zai);
        ImageView qiuSeq = helper.getView(R.id.zar);
        ImageView repaly = helper.getView(R.id.za3);
        TextView tvDuration = helper.getView(R.id.zau);

        // The same drawable is loaded into this icon view on every bind.
        ImageLoader.loadResourceId(mContext, R.drawable.zuq, helper.getView(R.id.aw));

        // The holder's setters chain, so the four texts are set in one expression.
        helper.setText(R.id.h, item.getTitle())
                .setText(R.id.m, item.getStartTime())
                .setText(R.id.zm0, item.getAnchorNickName())
                .setText(R.id.zau, item.getVideoDuration());

        //视频格式
        TextView tvFormat = helper.getView(R.id.zak);
        String format = item.getVideoQuality();
        // An empty quality hides the badge. Text containing "标清", "高清" or "蓝光" picks that badge's
        // background, checked in that order. Any other text is set but then hidden.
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

        item.getVideoDuration();

        String lookNumStr = item.getBrowseNum();
        String commentNumStr = item.getBarrageNum();
        // Both counts show "0" when empty, and otherwise go through the count formatter.
        lookNum.setText(TextUtils.isEmpty(lookNumStr) ? "0" : NumberFormatter.formatCount(lookNumStr));
        commentNum.setText(! TextUtils.isEmpty(commentNumStr) ? NumberFormatter.formatCount(commentNumStr) : "0");

        // Avatar and cover each fall back to their own placeholder image.
        ImageLoader.loadWithPlaceholder(mContext, item.getAnchorAvatar(), qiuSeq, R.mipmap.lh);
        ImageLoader.loadWithPlaceholder(mContext, item.getCoverPic(), repaly, R.mipmap.qu);

        // The cast requires the root's parent to be a RelativeLayout. The margin is written
        // straight onto this params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)root.getLayoutParams();

        // Adapter count minus one, minus the header count, gives the last data position. For
        // example, a count of 6 with one header makes position 4 the last.
        if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
            footer.setVisibility(View.VISIBLE);
            // The last card gets a 12dp bottom margin and every other card gets zero, which resets
            // recycled cards.
            layoutParams.bottomMargin = DensityUtils.dp2px(12);
        } else {
            footer.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }

        View inner = helper.getView(R.id.zaz);
        if (inner != null) {
            inner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
